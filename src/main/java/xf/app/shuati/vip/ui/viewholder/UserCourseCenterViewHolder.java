/*
 * Fills a course card with the name, cover image, summary, status text, participant line, a live
 * badge and optional coupon and express tags. Both constructors call bindView, which looks up the
 * views and applies fixed colors and font sizes once per holder. When a holder is built with a
 * non-empty list, setData ignores the item it is given and reads the list at the holder's adapter
 * position, so that list must line up with the adapter's positions.
 */
package xf.app.shuati.vip.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.CourseBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.DrawableUtil;

public class UserCourseCenterViewHolder extends BaseViewHolder<CourseBean> {

    View iconLine;
    TextView title;
    TextView tvLiveStatus;
    ImageView ivPic;
    TextView tvIntro;
    TextView tvPrice;
    TextView tvBuys;
    ImageView ivCoupon;
    TextView tvCoupon;
    ImageView ivExpress;
    TextView tvExpress;
    View v1;
    LinearLayout llItemUserCourseCenter;

    LinearLayout llTags;

    /**
     * Null for holders built with the one-argument constructor. Besides replacing the bound item,
     * whether it is null decides the participant text when particNum is missing.
     */
    List<CourseBean> list;

    public UserCourseCenterViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_course_center);
        bindView();
    }

    public UserCourseCenterViewHolder(ViewGroup parent,List<CourseBean> list) {
        super(parent, R.layout.item_user_course_center);
        this.list=list;
        bindView();
    }


    /**
     * Must run after super() has inflated the item layout, since each $() lookup searches that
     * view; this styling is the same for every course, so setData does not repeat it.
     */
    private void bindView() {
        iconLine = $(R.id.icon_line);
        title = $(R.id.title);
        tvLiveStatus = $(R.id.tv_live_status);
        ivPic = $(R.id.iv_pic);
        tvIntro = $(R.id.tv_intro);
        tvPrice = $(R.id.tv_price);
        tvBuys = $(R.id.tv_buys);
        ivCoupon = $(R.id.iv_coupon);
        tvCoupon = $(R.id.tv_coupon);
        ivExpress = $(R.id.iv_express);
        tvExpress = $(R.id.tv_express);
        llItemUserCourseCenter = $(R.id.ll_item_user_course_center);

        llTags=$(R.id.ll_tags);
        Drawable gd_card_course = DrawableUtil.generateDrawable(Style.white1, 20);
        llItemUserCourseCenter.setBackground(gd_card_course);

        iconLine.setBackgroundColor(Style.themeA1);
        title.setTextColor(Style.black1);
        title.setTextSize(SkbApp.style.fontsize(30, false));
        tvLiveStatus.setTextColor(Style.red1);
        tvLiveStatus.setTextSize(SkbApp.style.fontsize(28, false));
        tvIntro.setTextColor(Style.gray1);
        tvIntro.setTextSize(SkbApp.style.fontsize(24, false));
        tvPrice.setTextColor(Style.themeA1);
        tvPrice.setTextSize(SkbApp.style.fontsize(30, false));
        tvCoupon.setTextColor(Style.gray2);
        tvCoupon.setTextSize(SkbApp.style.fontsize(22, false));
        tvExpress.setTextColor(Style.gray2);
        tvExpress.setTextSize(SkbApp.style.fontsize(22, false));
        tvBuys.setTextColor(Style.gray2);
        tvBuys.setTextSize(SkbApp.style.fontsize(22, false));
    }


    @Override
    public void setData(CourseBean data) {
        super.setData(data);

        // A null or empty list falls back to the item passed in. Otherwise the list needs an entry
        // at getAdapterPosition(); a shorter list makes get throw IndexOutOfBoundsException.
        if (list!=null&&list.size()>0){
            data=list.get(getAdapterPosition());
        }

        title.setText(data.name);
        Glide.with(SkbApp.getmContext())
                .load(data.img)
                .into(ivPic);
        // Setting the text first and then checking the view means a null summary, which TextView
        // shows as empty, is also hidden by the check below.
        tvIntro.setText(data.summary);
        // The intro is hidden when empty and shown otherwise.
        if (tvIntro.getText().toString().equals("")){
            tvIntro.setVisibility(View.GONE);
        }else {
            tvIntro.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(data.statusText);

            // With no participant count, the raw label is shown only for holders built without a
            // list; list-backed holders show no text.
            if (data.particNum==null){
                if (list==null){
                    tvBuys.setText(data.participantsLabel);
                }else {
                    tvBuys.setText("");
                }
            }else {
                // Every "-" in the label is replaced by the count, e.g. a label "- enrolled" with
                // particNum "120" becomes "120 enrolled".
                tvBuys.setText(data.participantsLabel.replace("-", data.particNum));
            }

        // INVISIBLE rather than GONE keeps the badge's space, so the card layout does not shift
        // between live and non-live courses.
        if (data.isLive){
            tvLiveStatus.setVisibility(View.VISIBLE);
            tvLiveStatus.setText(data.liveLabel);
        }else {
            tvLiveStatus.setVisibility(View.INVISIBLE);
        }

        // Each tag's visibility is set in both branches because holders are reused, and a tag
        // shown for an earlier course would otherwise stay visible. When status is not 1, the
        // whole tag row is INVISIBLE and keeps its height.
        if (data.status==1){
            llTags.setVisibility(View.VISIBLE);
            if (data.coupon){
                ivCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setVisibility(View.VISIBLE);
                Glide.with(SkbApp.getmContext())
                        .load(data.couponIcon)
                        .into(ivCoupon);
                tvCoupon.setText(data.couponLabel);
            }else {
                ivCoupon.setVisibility(View.GONE);
                tvCoupon.setVisibility(View.GONE);
            }

            if (data.express){
                ivExpress.setVisibility(View.VISIBLE);
                tvExpress.setVisibility(View.VISIBLE);
                Glide.with(SkbApp.getmContext())
                        .load(data.expressIcon)
                        .into(ivExpress);
                tvExpress.setText(data.expressLabel);
            }else {
                ivExpress.setVisibility(View.GONE);
                tvExpress.setVisibility(View.GONE);
            }

        }else {
            llTags.setVisibility(View.INVISIBLE);
        }


    }
}
