package xf.app.shuati.vip.utils;

import android.view.View;

/**
 * Shape backgrounds built in code.
 */
public class EasyShapeUtils {

    /**
     * Gives the view a solid background of the colour with rounded corners (radius in px).
     */
    public static void setShapeCorner_Color(View view, int color, float radius) {
        // This replaces any background the view had, including one set in the layout.
        view.setBackground(DrawableUtil.generateDrawable(color, radius));
    }
}
