// Stand-in for com.tencent.android.tpush (not served): there is no push service in this build, so
// registration always fails at once through the callback (no token, errCode -1); pushes only reach
// the app as the "customContent" intent extra MainPage reads.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, "no push service in this build");
    }

    /** Nothing to report to a push service. */
    public static void onActivityStoped(Activity activity) {
    }
}
