/*
 * Shows one popup option row: a text label and an icon that Glide fetches as a bitmap and recolors
 * with the theme color. The constructor applies fixed colors and text size once, and setData fills
 * only the label and the icon on each bind.
 */
package xf.app.shuati.vip.ui.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.PopOptionsBtnBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.DrawableUtil;

public class PopOptionsViewHolder extends BaseViewHolder<PopOptionsBtnBean> {
    private LinearLayout ll_container;
    private ImageView iv_icon;
    private TextView tv_label;

    /**
     * Colors and text size do not depend on the bound item, so they are set here once rather than
     * on every bind.
     */
    public PopOptionsViewHolder( ViewGroup parent) {
        super(parent, R.layout.item_pop_options);
        ll_container = $(R.id.ll_container);
        iv_icon = $(R.id.iv_icon);
        tv_label = $(R.id.tv_label);

        ll_container.setBackgroundColor(Style.white1);
        tv_label.setTextColor(Style.gray1);
        tv_label.setTextSize(SkbApp.style.fontsize(30, false));
    }


    @Override
    public void setData(final PopOptionsBtnBean data) {
        super.setData(data);
        String iconUrl = SkbApp.style.iconStr(data.icon);
        tv_label.setText(data.text);
        // The request is bound to the application context, so no activity's lifecycle pauses or
        // cancels it; asBitmap makes the callback receive a raw Bitmap that can be tinted.
        Glide.with(SkbApp.getmContext())
                .asBitmap()
                .load(iconUrl)
                .into(new BitmapImageViewTarget(iv_icon) {
                    // Overriding without calling super stops the target from showing the untinted
                    // bitmap; the icon appears only after it is wrapped as a Drawable and tinted
                    // with themeA1.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                        Drawable tint_drawable = DrawableUtil.tintDrawable(drawable,Style.themeA1);
                        iv_icon.setImageDrawable(tint_drawable);
                    }
                });

    }
}
