/*
 * Reuses the picture holder's title, info and image binding with the small-picture layout, so that
 * layout must have tv_title, tv_info and iv_pic.
 */
package xf.app.shuati.vip.units.user_news.viewholder;

import android.view.ViewGroup;

import xf.app.shuati.vip.R;

/**
 * 资讯: 小图样式 (标题右侧一张小图)
 */
public class UserNewsSmallPicViewHolder extends UserNewsBigPicViewHolder {

    public UserNewsSmallPicViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_news_smallpic);
    }
}
