/*
 * A title-only variant of the user-center row. The constructor applies the same background,
 * underline colour and size-32 title font as UserCenterBtnViewHolder. setData uses only label and
 * isEnd from the bean and ignores icon, subtext and type.
 */
package xf.app.shuati.vip.units.user_center.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;

/**
 * 用户中心带按钮项
 */
public class UserCenterBtnViewHolder2 extends BaseViewHolder<UserCenterBtnBean> {
    private final LinearLayout ll_container;
    private final TextView tv_title;
    private final View underline;

    public UserCenterBtnViewHolder2(ViewGroup parent) {
        super(parent, R.layout.item_user_center_btn2);

        ll_container = $(R.id.ll_container);
        tv_title = $(R.id.tv_title);
        underline = $(R.id.underline);

        ll_container.setBackgroundColor(Style.white1);
        underline.setBackgroundColor(Style.gray4);

        tv_title.setTextColor(Style.gray1);
        tv_title.setTextSize(SkbApp.style.fontsize(32, false));
    }

    @Override
    public void setData(UserCenterBtnBean data) {
        // Both branches are needed because the holder is reused; the underline shows only for
        // beans with isEnd set.
        if (data.isEnd) {
            underline.setVisibility(View.VISIBLE);
        } else {
            underline.setVisibility(View.GONE);
        }

        tv_title.setText(data.label);
    }
}
