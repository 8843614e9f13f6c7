/*
 * Binds a news item's title and info text into a list row styled from the app's Style palette and
 * font scale. Subclasses pass their own layout to the protected constructor, and that layout must
 * contain tv_title and tv_info, because both are looked up there.
 */
package xf.app.shuati.vip.units.user_news.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_news.model.UserNewsBean;

/**
 * 资讯: 无图样式 (标题 + 来源日期); 大图样式在此之上加一张图
 */
public class UserNewsNoPicViewHolder extends BaseViewHolder<UserNewsBean> {
    private final TextView tv_title;
    private final TextView tv_info;

    public UserNewsNoPicViewHolder(ViewGroup parent) {
        this(parent, R.layout.item_user_news_nopic);
    }

    protected UserNewsNoPicViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_title = $(R.id.tv_title);
        tv_info = $(R.id.tv_info);

        // Colors and sizes are applied once per holder, so setData changes only text, and a
        // recycled row keeps this styling.
        tv_title.setTextColor(Style.gray1);
        tv_title.setTextSize(SkbApp.style.fontsize(30, false));
        tv_info.setTextColor(Style.gray3);
        tv_info.setTextSize(SkbApp.style.fontsize(22, false));
    }

    @Override
    public void setData(UserNewsBean data) {
        tv_title.setText(data.title);
        tv_info.setText(data.info);
    }
}
