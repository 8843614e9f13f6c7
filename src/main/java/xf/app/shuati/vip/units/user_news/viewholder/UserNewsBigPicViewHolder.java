/*
 * Shows a news item with one picture: the parent holder fills the title and info text, then this
 * holder loads the item's img into iv_pic with Glide. The protected constructor lets a subclass
 * reuse this binding with another layout, as long as that layout also has an iv_pic view.
 */
package xf.app.shuati.vip.units.user_news.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.units.user_news.model.UserNewsBean;

/**
 * 资讯: 大图样式 (标题下一张通栏图); 小图样式只换布局
 */
public class UserNewsBigPicViewHolder extends UserNewsNoPicViewHolder {
    private final ImageView iv_pic;

    public UserNewsBigPicViewHolder(ViewGroup parent) {
        this(parent, R.layout.item_user_news_bigpic);
    }

    protected UserNewsBigPicViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        iv_pic = $(R.id.iv_pic);
    }

    @Override
    public void setData(UserNewsBean data) {
        // The text must be bound first by the parent; the picture load runs after it and does not
        // depend on it.
        super.setData(data);
        Glide.with(SkbApp.getmContext()).load(data.img).into(iv_pic);
    }
}
