package xf.app.shuati.vip.units.user_news.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.units.user_news.model.UserNewsBean;

/**
 * 资讯: 小图样式 (标题右侧一张小图)
 */
public class UserNewsSmallPicViewHolder extends UserNewsNoPicViewHolder {
    private final ImageView iv_pic;

    public UserNewsSmallPicViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_news_smallpic);
        iv_pic = $(R.id.iv_pic);
    }

    @Override
    public void setData(UserNewsBean data) {
        super.setData(data);
        Glide.with(SkbApp.getmContext()).load(data.img).into(iv_pic);
    }
}
