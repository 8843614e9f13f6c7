/*
 * Binds one settings or profile row from a UserCenterBtnBean. The constructor fixes colours and
 * fonts once. setData picks one of two underlines from isEnd, loads an optional tinted icon and
 * sets the title. It then hides the arrow, portrait and switch and blanks the subtitle, before a
 * switch on the bean's type turns back on what that type needs. Depending on type, a row adds an
 * arrow, an uncached portrait passed through GlideCircleTransform, a subtitle from subtext or the
 * current subject, or a dark-mode switch read from the "config" preferences.
 */
package xf.app.shuati.vip.units.user_center.viewholder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.SubjectBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.adapter.GlideCircleTransform;
import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.utils.ScreenUtils;
import xf.app.shuati.vip.widgets.switchbutton.SwitchButton;

/**
 * 类描述：设置或个人信息按钮
 */
public class UserCenterSettingAndInfoViewHolder extends BaseViewHolder<UserCenterBtnBean> {
    private final LinearLayout ll_container;
    private final ImageView iv_order_icon;
    private final TextView tv_title;
    private final TextView tv_subtitle;
    private final ImageView iv_arrow_r;
    private final ImageView iv_sub_icon;
    private final SwitchButton switch_btn;
    private final View underline;
    private final View underline2;

    public UserCenterSettingAndInfoViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_user_center_info_btn);

        ll_container = $(R.id.ll_container);
        iv_order_icon = $(R.id.iv_order_icon);
        tv_title = $(R.id.tv_title);
        tv_subtitle = $(R.id.tv_subtitle);
        iv_arrow_r = $(R.id.iv_arrow_r);
        iv_sub_icon = $(R.id.iv_sub_icon);
        switch_btn = $(R.id.switch_btn);
        underline = $(R.id.underline);
        underline2 = $(R.id.underline2);

        ll_container.setBackgroundColor(Style.white1);
        underline.setBackgroundColor(Style.gray4);
        underline2.setBackgroundColor(Style.gray4);

        tv_title.setTextColor(Style.gray1);
        tv_title.setTextSize(SkbApp.style.fontsize(32, false));
        tv_subtitle.setTextColor(Style.gray2);
        tv_subtitle.setTextSize(SkbApp.style.fontsize(28, false));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setData(UserCenterBtnBean data) {
        // Exactly one of the two underlines is visible: underline for a row with isEnd set,
        // underline2 otherwise.
        if (data.isEnd) {
            underline.setVisibility(View.VISIBLE);
            underline2.setVisibility(View.GONE);
        } else {
            underline.setVisibility(View.GONE);
            underline2.setVisibility(View.VISIBLE);
        }

        // A null icon only hides the view; the previous image stays set but is not shown.
        if (data.icon == null) {
            iv_order_icon.setVisibility(View.GONE);
        } else {
            iv_order_icon.setVisibility(View.VISIBLE);
            String icon_url = data.icon;
            icon_url = SkbApp.style.iconStr(icon_url);
            Glide.with(SkbApp.getmContext())
                    .asBitmap()
                    .load(icon_url)
                    .into(new BitmapImageViewTarget(iv_order_icon) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is tinted Style.gray1, the title's colour, before it is
                            // set, replacing the target's own handling of the bitmap.
                            Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                            Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray1);
                            iv_order_icon.setImageDrawable(tint_drawable);
                        }
                    });
        }

        tv_title.setText(data.label);

        // Switching on a null type throws NullPointerException, so every bean bound here must have
        // a type. Each case shows what its type needs from a row reset here.
        iv_arrow_r.setVisibility(View.GONE);
        iv_sub_icon.setVisibility(View.GONE);
        switch_btn.setVisibility(View.GONE);
        // Only the text is reset, not the visibility. No line in this class hides tv_subtitle, so
        // the empty string is what clears a reused row's old subtitle.
        tv_subtitle.setText("");
        switch (data.type) {
            case "portrait":
                iv_arrow_r.setVisibility(View.VISIBLE);
                iv_sub_icon.setVisibility(View.VISIBLE);
                // subtext is declared in this case, but its scope is the whole switch block, so
                // the later cases assign it without redeclaring it.
                String subtext = Pdu.dp.str(data.subtext);
                RequestOptions requestOptions = new RequestOptions();
                // Memory and disk caching are both off, so each bind fetches the portrait again
                // instead of showing a cached copy. The chain's return value is not used;
                // requestOptions is what gets applied, and the CheckResult lint warning on setData
                // is suppressed for this.
                requestOptions.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideCircleTransform(iv_sub_icon.getContext()));
                Glide.with(SkbApp.getmContext())
                        .load(subtext)
                        .apply(requestOptions)
                        .into(iv_sub_icon);
                break;
            case "nickname":
                iv_arrow_r.setVisibility(View.VISIBLE);
                tv_subtitle.setVisibility(View.VISIBLE);
                subtext = Pdu.dp.str(data.subtext);
                tv_subtitle.setText(subtext);
                break;
            case "mobile":
                iv_arrow_r.setVisibility(View.VISIBLE);
                tv_subtitle.setVisibility(View.VISIBLE);
                subtext = Pdu.dp.str(data.subtext);
                tv_subtitle.setText(subtext);
                break;
            case "subject":
                iv_arrow_r.setVisibility(View.VISIBLE);
                tv_subtitle.setVisibility(View.VISIBLE);
                // With no current subject, the subtitle stays the empty string set before the
                // switch.
                SubjectBean currentSubject = CommonUtil.getSubject();
                if (currentSubject != null)
                    tv_subtitle.setText(currentSubject.name);
                break;
            // Unlike nickname and mobile, this sets the text without making tv_subtitle visible;
            // the layout leaves it visible.
            case "normal":
                iv_arrow_r.setVisibility(View.VISIBLE);
                subtext = Pdu.dp.str(data.subtext);
                tv_subtitle.setText(subtext);
                break;
            case "password":
                iv_arrow_r.setVisibility(View.VISIBLE);
                break;
            case "pattern":
                // The switch starts from the saved isDark flag in the private "config"
                // preferences, which is false when the flag is absent.
                switch_btn.setTintColor(Style.themeA1);
                SharedPreferences sharedPreferences = getContext()
                        .getSharedPreferences("config", Context.MODE_PRIVATE);
                boolean isDark = sharedPreferences.getBoolean("isDark", false);
                switch_btn.setChecked(isDark);
                switch_btn.setVisibility(View.VISIBLE);
                // A new listener is attached on every bind of a pattern row. It casts getContext()
                // to Activity, so the row must be shown in an Activity context or a toggle throws
                // ClassCastException.
                switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ScreenUtils.setDarkMode((Activity) getContext(), isChecked);
                    }
                });
                break;
            // Logout rows, like any type not listed, keep everything as reset and show only the
            // title, the optional icon and an underline.
            case "logout":
                break;
        }

    }
}
