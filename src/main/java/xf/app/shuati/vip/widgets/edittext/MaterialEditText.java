package xf.app.shuati.vip.widgets.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of the sign-up and sign-in forms.
 */
public class MaterialEditText extends AppCompatEditText {

    /**
     * Only the constructor that layout inflation calls exists.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
