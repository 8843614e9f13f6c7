/*
 * Copies text to the system clipboard as a plain-text clip labeled "text", then confirms with a
 * toast.
 */
package xf.app.shuati.vip.pdu.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板。
 */
public class Paste {

    private final Context context;

    public Paste(Context context) {
        this.context = context;
    }

    public void open(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Alert.open("已复制");
    }
}
