package xf.app.shuati.vip.ui.adapter;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation cropping the image to a circle (head portraits).
 */
public class GlideCircleTransform extends CircleCrop {

    /**
     * All behavior comes from Glide's CircleCrop.
     */
    public GlideCircleTransform(Context context) {
        super();
    }
}
