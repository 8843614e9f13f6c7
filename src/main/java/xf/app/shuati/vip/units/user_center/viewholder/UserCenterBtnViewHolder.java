/*
 * Binds one user-center row from a UserCenterBtnBean. The constructor fixes colours and font sizes
 * once. setData then sets the underline, an optional tinted icon, the title and a right-hand slot
 * chosen by the bean's type. That slot shows either a portrait image or a subtitle. The subtitle
 * text may come from the bean, the current subject, the cached-video list or a freshly built
 * coupon model.
 */
package xf.app.shuati.vip.units.user_center.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.SubjectBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.coupon_my.model.MyCouponModel;
import xf.app.shuati.vip.units.download_my.util.CacheVideoUtil;
import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.DrawableUtil;

/**
 * 用户中心带按钮项
 */
public class UserCenterBtnViewHolder extends BaseViewHolder<UserCenterBtnBean> {
    private final LinearLayout ll_container;
    private final ImageView iv_order_icon;
    private final TextView tv_title;
    private final TextView tv_subtitle;
    private final ImageView iv_arrow_r;
    private final FrameLayout fl_sub_container;
    private final ImageView iv_sub_icon;
    private final View underline;

    public UserCenterBtnViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_user_center_btn);

        ll_container = $(R.id.ll_container);
        iv_order_icon = $(R.id.iv_order_icon);
        tv_title = $(R.id.tv_title);
        tv_subtitle = $(R.id.tv_subtitle);
        iv_arrow_r = $(R.id.iv_arrow_r);
        fl_sub_container = $(R.id.fl_sub_container);
        iv_sub_icon = $(R.id.iv_sub_icon);
        underline = $(R.id.underline);

        ll_container.setBackgroundColor(Style.white1);
        underline.setBackgroundColor(Style.gray4);

        tv_title.setTextColor(Style.gray1);
        tv_title.setTextSize(SkbApp.style.fontsize(32, false));
        tv_subtitle.setTextColor(Style.gray2);
        tv_subtitle.setTextSize(SkbApp.style.fontsize(28, false));
    }

    @Override
    public void setData(UserCenterBtnBean data) {
        // Holders are reused, so the underline is set in both branches; without one of them a
        // recycled row would keep the previous item's underline. It shows only when isEnd is true.
        if (data.isEnd) {
            underline.setVisibility(View.VISIBLE);
        } else {
            underline.setVisibility(View.GONE);
        }

        // A null icon only hides the view; the previous image is not cleared but stays hidden.
        if (data.icon == null) {
            iv_order_icon.setVisibility(View.GONE);
        } else {
            iv_order_icon.setVisibility(View.VISIBLE);
            String icon_url = data.icon;
            // Glide loads the string returned by SkbApp.style.iconStr, not data.icon itself.
            icon_url = SkbApp.style.iconStr(icon_url);
            Glide.with(SkbApp.getmContext())
                    .asBitmap()
                    .load(icon_url)
                    .into(new BitmapImageViewTarget(iv_order_icon) {
                        // Overriding onResourceReady replaces the target's own handling of the
                        // bitmap. The bitmap is wrapped as a drawable and tinted Style.gray1, the
                        // title's colour, before it is set.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                            Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray1);
                            iv_order_icon.setImageDrawable(tint_drawable);
                        }
                    });
        }

        tv_title.setText(data.label);

        if (data.subtext == null) {
            // INVISIBLE keeps the slot's space in the layout, unlike GONE.
            fl_sub_container.setVisibility(View.INVISIBLE);
        } else {
            fl_sub_container.setVisibility(View.VISIBLE);
            // subData is computed for every non-null subtext, but the subject, download_my and
            // coupon_my branches ignore it.
            String subData = Pdu.dp.str(data.subtext);
            // Putting the constant first in equals means a null type falls through to the
            // plain-subtitle branch instead of throwing.
            if ("portrait".equals(data.type)) {
                iv_sub_icon.setVisibility(View.VISIBLE);
                tv_subtitle.setVisibility(View.GONE);
                // For a portrait, subData is the image source and the subtitle is hidden.
                Glide.with(SkbApp.getmContext())
                        .load(subData)
                        .into(iv_sub_icon);
            } else {
                iv_sub_icon.setVisibility(View.GONE);
                tv_subtitle.setVisibility(View.VISIBLE);
                if ("subject".equals(data.type)) {
                    // With no current subject the subtitle is empty.
                    SubjectBean currentSubject = CommonUtil.getSubject();
                    if (currentSubject != null)
                        tv_subtitle.setText(currentSubject.name);
                    else
                        tv_subtitle.setText("");
                } else if ("download_my".equals(data.type)) {
                    // The subtitle is the number of entries returned by getVideoStatus(2). For
                    // example, three entries show "3", and none shows an empty subtitle rather
                    // than "0".
                    com.alibaba.fastjson.JSONArray videoArray = CacheVideoUtil.getInstance().getVideoStatus(2);
                    if (videoArray.size() > 0) {
                        tv_subtitle.setText(String.valueOf(videoArray.size()));
                    } else {
                        tv_subtitle.setText("");
                    }
                } else if ("coupon_my".equals(data.type)) {
                    // A new MyCouponModel is created on every bind, and its data array is counted
                    // the same way as the videos.
                    MyCouponModel model = new MyCouponModel();
                    com.alibaba.fastjson.JSONArray array = model.getData();
                    if (array.size() > 0) {
                        tv_subtitle.setText(String.valueOf(array.size()));
                    } else {
                        tv_subtitle.setText("");
                    }
                } else {
                    // Any other type, including null, shows subData as plain text.
                    tv_subtitle.setText(subData);
                }
            }
        }
    }
}
