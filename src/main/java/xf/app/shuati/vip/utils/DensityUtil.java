package xf.app.shuati.vip.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DensityUtil {

    /**
     * dp to whole pixels, rounded, for the screen density of the context.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 is 27.5, plus
        // 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
