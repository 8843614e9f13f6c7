/*
 * Binds one AreaListBean to a single text row, showing its label and marking the selected item
 * with theme-colored text on a gray background.
 */
package xf.app.shuati.vip.units.user_area.viewholder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_area.model.AreaListBean;

public class AreaViewHolder1 extends BaseViewHolder<AreaListBean>{

    private TextView tv_area_1;

    public AreaViewHolder1(ViewGroup parent) {
        super(parent, R.layout.item_area_1);
        tv_area_1 = $(R.id.tv_area_1);
        // The font size does not depend on the item, so it is set once here rather than on every
        // bind.
        tv_area_1.setTextSize(SkbApp.style.fontsize(28, false));
    }

    @Override
    public void setData(AreaListBean arealistBean) {
        Log.i("ViewHolder", "position"+getDataPosition());
        tv_area_1.setText(arealistBean.label);
        // Both branches set text and background colors because holders are recycled, and a row
        // that was selected before would otherwise keep the highlight.
        if(arealistBean.isSelected){
            tv_area_1.setTextColor(Style.themeA1);
            tv_area_1.setBackgroundColor(Style.gray5);
        }else{
            tv_area_1.setTextColor(Style.gray1);
            tv_area_1.setBackgroundColor(Style.white1);
        }
    }

}
