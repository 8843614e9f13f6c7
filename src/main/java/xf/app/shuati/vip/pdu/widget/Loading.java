/*
 * Wraps a non-cancelable dialog holding a bare spinner; start shows it, finish dismisses it,
 * isShow reports whether it is up.
 */
package xf.app.shuati.vip.pdu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 加载中提示。
 */
public class Loading {

    private final Dialog dialog;

    public Loading(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses cannot close it; only finish does.
        dialog.setCancelable(false);
    }

    public void start() {
        dialog.show();
    }

    public void finish() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
