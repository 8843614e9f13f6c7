package xf.app.shuati.vip.widgets;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView whose text is drawn in its colour fading out to the right, fully transparent
 * gradientScope px from the left edge (so long text trails off instead of being cut).
 */
public class TextViewGradient extends AppCompatTextView {

    private int gradientScope;
    /**
     * Stays 0 (transparent) until setColor. Until then a positive scope fades transparent to
     * transparent, and the text cannot be seen.
     */
    private int color;

    public TextViewGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width in px over which the text fades.
     */
    public void setGradientScope(int gradientScope) {
        this.gradientScope = gradientScope;
        updateShader();
    }

    public void setColor(int color) {
        this.color = color;
        // The plain text colour is what shows when the scope is 0 and no shader is set.
        setTextColor(color);
        updateShader();
    }

    private void updateShader() {
        // The mask clears only the alpha, e.g. 0xFF333333 fades to 0x00333333. CLAMP keeps text
        // past the scope transparent.
        getPaint().setShader(gradientScope > 0
                ? new LinearGradient(0, 0, gradientScope, 0, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP)
                : null);
        invalidate();
    }
}
