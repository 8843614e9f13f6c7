package xf.app.shuati.vip.pdu.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import xf.app.shuati.vip.SkbApp;

/**
 * 复制文字到剪贴板。
 */
public class Paste {

    public static void open(String text) {
        ClipboardManager clipboard = (ClipboardManager) SkbApp.getmContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Alert.open("已复制");
    }
}
