/*
 * Builds a state-dependent button from three rounded GradientDrawables shared by the background
 * and outline setters. Each setter writes into the drawables for the normal, pressed and disabled
 * states. It then wraps them in a fresh StateListDrawable and installs that as the background.
 * Text colour uses a ColorStateList with the same state sets.
 */
package xf.app.shuati.vip.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button whose background, outline and text take a colour each for the normal, pressed and
 * disabled ("unable") states. It keeps the theme's button look until a background or outline
 * colour is set; the background then has 4dp rounded corners and a 1dp outline.
 */
public class StateButton extends AppCompatButton {

    /**
     * Pressed counts only while enabled. NORMAL is empty and matches any state; sets are checked
     * in order, so NORMAL must stay last or it would hide the others.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] UNABLE = {-android.R.attr.state_enabled};
    private static final int[] NORMAL = {};

    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private final GradientDrawable unable = new GradientDrawable();
    private final int strokeWidth;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The outline is 1dp rounded to whole px; for example, density 2.75 gives 3 px.
        strokeWidth = Math.round(density);
        for (GradientDrawable drawable : new GradientDrawable[]{normal, pressed, unable}) {
            drawable.setCornerRadius(4 * density);
        }
    }

    public void setStateBackgroundColor(int normalColor, int pressedColor, int unableColor) {
        normal.setColor(normalColor);
        pressed.setColor(pressedColor);
        unable.setColor(unableColor);
        applyBackground();
    }

    /**
     * Setting the outline keeps any fill set earlier, and vice versa, because both write into the
     * same three drawables.
     */
    public void setStateStrokeColor(int normalColor, int pressedColor, int unableColor) {
        normal.setStroke(strokeWidth, normalColor);
        pressed.setStroke(strokeWidth, pressedColor);
        unable.setStroke(strokeWidth, unableColor);
        applyBackground();
    }

    public void setStateTextColor(int normalColor, int pressedColor, int unableColor) {
        setTextColor(new ColorStateList(new int[][]{PRESSED, UNABLE, NORMAL},
                new int[]{pressedColor, unableColor, normalColor}));
    }

    private void applyBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, pressed);
        background.addState(UNABLE, unable);
        background.addState(NORMAL, normal);
        setBackground(background);
    }
}
