/*
 * Shows one option row: the amount prefixed with a currency label, the option name, and a
 * theme-tinted icon only on the default option. The icon name is turned into a loadable string
 * once in the constructor and reused on every bind.
 */
package xf.app.shuati.vip.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.ShoppingGuideCaseBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.CommonUtil;

public class UserQuestionSetSGHolder extends BaseViewHolder<ShoppingGuideCaseBean> {

    private final String area_case_icon;
    private final String area_case_currency;
    private final TextView tv_title, tv_subtitle;
    private final ImageView iv_icon;

    public UserQuestionSetSGHolder(ViewGroup parent, String area_case_icon, String area_case_currency) {
        super(parent, R.layout.item_user_quesiont_set_sg);
        this.area_case_icon = SkbApp.style.iconStr(area_case_icon);
        this.area_case_currency = area_case_currency;

        tv_title = $(R.id.tv_title);
        tv_subtitle = $(R.id.tv_subtitle);
        iv_icon = $(R.id.iv_icon);

        tv_title.setTextColor(Style.gray1);
        tv_subtitle.setTextColor(Style.gray1);
    }

    @Override
    public void setData(ShoppingGuideCaseBean data) {
        super.setData(data);
        // Plain string concatenation, e.g. a currency label "$" and amount 30 give "$30".
        tv_title.setText(area_case_currency + data.amount);
        tv_subtitle.setText(data.name);
        if (data.defaultX) {
            iv_icon.setVisibility(View.VISIBLE);

            CommonUtil.bindImgWithColor(area_case_icon, Style.themeA1, iv_icon);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so default and non-default rows
            // line up.
            iv_icon.setVisibility(View.INVISIBLE);
        }
    }
}
