// Stand-in for com.jaeger.library.StatusBarUtil (not served): sets the status bar colour.
package com.jaeger.library;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is set unchanged here; the library first darkens it by a default alpha.
        activity.getWindow().setStatusBarColor(color);
    }
}
