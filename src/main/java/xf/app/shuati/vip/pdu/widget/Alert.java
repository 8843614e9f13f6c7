/*
 * Shows text as a short toast on the application context, needing no activity.
 */
package xf.app.shuati.vip.pdu.widget;

import android.widget.Toast;

import xf.app.shuati.vip.SkbApp;

/**
 * 提示信息。
 */
public class Alert {

    public static void open(String text) {
        Toast.makeText(SkbApp.getmContext(), text, Toast.LENGTH_SHORT).show();
    }
}
