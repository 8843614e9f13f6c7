/*
 * Course row for the portfolio list: the constructor inflates the item layout, finds its views and
 * applies the app's fixed colours and font sizes once, and setData then fills in the name, image,
 * summary and status text for each course bound to the row.
 */
package xf.app.shuati.vip.units.user_portfolio.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.CourseBean;
import xf.app.shuati.vip.pdu.utils.Style;

/**
 * Describe 作品之课程
 */
public class UserPortfolioViewHolder extends BaseViewHolder<CourseBean> {


    View iconLine;
    TextView title;
    ImageView ivPic;
    TextView tvIntro;
    TextView tvPrice;
    LinearLayout llItemUserCourseCenter;

    /**
     * Styling happens here rather than in setData, so it runs once per created row and not on
     * every rebind.
     */
    public UserPortfolioViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_portfolio_course);

        iconLine = $(R.id.icon_line);
        title = $(R.id.title);
        ivPic = $(R.id.iv_pic);
        tvIntro = $(R.id.tv_intro);
        tvPrice = $(R.id.tv_price);
        llItemUserCourseCenter = $(R.id.ll_item_user_course_center);

        llItemUserCourseCenter.setBackgroundColor(Style.white1);
        iconLine.setBackgroundColor(Style.themeA1);

        title.setTextColor(Style.black1);
        title.setTextSize(SkbApp.style.fontsize(30, false));

        tvIntro.setTextColor(Style.gray1);
        tvIntro.setTextSize(SkbApp.style.fontsize(24, false));

        tvPrice.setTextColor(Style.green1);
        tvPrice.setTextSize(SkbApp.style.fontsize(30, false));

    }

    @Override
    public void setData(CourseBean data) {
        super.setData(data);

        // Expects a non-null course; a null one would throw on this first field read.
        title.setText(data.name);
        // Uses the application context, so the load is not tied to this screen's lifecycle; when a
        // row is reused, Glide's into replaces any earlier request for the same ImageView.
        Glide.with(SkbApp.getmContext()).load(data.img).into(ivPic);
        tvIntro.setText(data.summary);
        tvPrice.setText(data.statusText);

    }
}
