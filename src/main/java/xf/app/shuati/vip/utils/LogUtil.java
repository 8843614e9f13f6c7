package xf.app.shuati.vip.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class LogUtil {

    private static final String TAG = "shuati";

    /**
     * Every message is logged at error level under the one tag.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
