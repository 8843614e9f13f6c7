package xf.app.shuati.vip.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;

import xf.app.shuati.vip.SkbApp;

/**
 * Drawables and colour lists built in code.
 */
public class DrawableUtil {

    public static Drawable bitmap2drawable(Bitmap bitmap) {
        // The app's resources are used so the drawable takes the screen density.
        return new BitmapDrawable(SkbApp.getmContext().getResources(), bitmap);
    }

    /**
     * The drawable tinted with the colour; it is mutated first so other users of the same
     * resource keep their look.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // wrap lets the tint apply on older platform versions as well.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * Text colours: selected when the view is selected, normal otherwise.
     */
    public static ColorStateList createColorStateListSelected(int normal, int selected) {
        // The first matching state set wins. The empty set matches every state, so it must come
        // last.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selected, normal});
    }

    /**
     * Text colours: checked when the view is checked, normal otherwise.
     */
    public static ColorStateList createColorStateListChecked(int normal, int checked) {
        // Checked is listed first, and the empty set catches every other state.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checked, normal});
    }

    /**
     * A solid dot of the colour, radius in px (its intrinsic size is twice the radius).
     */
    public static Drawable genRoundDrawable(int color, int radius) {
        GradientDrawable drawable = generateDrawable(color, radius);
        // Corners of half the side turn the square into a circle. For example, radius 6 gives a 12
        // by 12 px dot.
        drawable.setSize(radius * 2, radius * 2);
        return drawable;
    }

    /**
     * A filled, outlined shape with rounded corners; radius and stroke width in px.
     */
    public static Drawable genRoundDrawable(int radius, int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = generateDrawable(fillColor, radius);
        // The drawable sets no intrinsic size, so it takes the bounds of the view it backs.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * A solid background of the colour with rounded corners, radius in px.
     */
    public static GradientDrawable generateDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
