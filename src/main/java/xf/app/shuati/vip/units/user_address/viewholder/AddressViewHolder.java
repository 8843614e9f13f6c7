/*
 * Binds one AddressBean into a list row showing consignee, phone and full address, and opens the
 * edit page when the row's right-hand area is tapped. The constructor resolves the icons from a
 * JSON string and applies fixed colours and font sizes. setData recolours the title for selected
 * entries and draws the right icon tinted gray. onClick passes the current bean, serialised with
 * fastjson, together with the stored editData, to AddressEditActivity. The hosting context must be
 * a BaseUnitActivity, which receives the result under request code 15.
 */
package xf.app.shuati.vip.units.user_address.viewholder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.AddressBean;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_address.page.AddressEditActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

public class AddressViewHolder extends BaseViewHolder<AddressBean> implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final ImageView ivAlter;
    private String icon_left, icon_right;
    private AddressBean data;
    private final BaseUnitActivity baseUnitActivity;
    private final FrameLayout flRight;
    private String editData;


    public AddressViewHolder(ViewGroup parent, String ervIconData, String editData) {
        super(parent, R.layout.item_address);
        // Throws ClassCastException if the context is not a BaseUnitActivity; onClick needs it for
        // the unit and for receiving the result.
        baseUnitActivity = (BaseUnitActivity) getContext();
        this.editData = editData;

        LinearLayout itemAddress = $(R.id.item_address);
        flRight = $(R.id.fl_right);
        ivAlter = $(R.id.iv_alter);
        tvTitle = $(R.id.tv_title);
        tvSubtitle = $(R.id.tv_subtitle);

        // Icon names from the JSON pass through SkbApp.style.iconStr before they are stored.
        JSONObject jsonObject = JsonUtil.toJSONObject(ervIconData);
        icon_left = jsonObject.getString("icon_left");
        icon_left = SkbApp.style.iconStr(icon_left);

        icon_right = jsonObject.getString("icon_right");
        icon_right = SkbApp.style.iconStr(icon_right);

        itemAddress.setBackgroundColor(Style.white1);
        tvTitle.setTextColor(Style.gray1);
        tvTitle.setTextSize(SkbApp.style.fontsize(28, false));
        tvSubtitle.setTextColor(Style.gray2);
        tvSubtitle.setTextSize(SkbApp.style.fontsize(24, false));

        // Only the right frame has a listener, so taps elsewhere on the row do nothing here.
        flRight.setOnClickListener(this);
    }

    @Override
    public void setData(AddressBean data) {
        super.setData(data);
        this.data = data;
        // Holders are recycled, so both branches set the colour; otherwise a row would keep a
        // previous entry's selected colour.
        if (data.select) {
            //选中 主题颜色
            tvTitle.setTextColor(Style.themeA1);
        } else {
            //未选中  普通颜色
            tvTitle.setTextColor(Style.gray1);
        }
        CommonUtil.bindImgWithColor(icon_right, Style.gray2, ivAlter);
        tvTitle.setText(data.consignee + "  " + data.phone);
        // Commas are removed from text before address is appended, e.g. text "A,B,C" and address
        // "D" display as "ABCD".
        tvSubtitle.setText(data.text.replace(",", "") + data.address);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), AddressEditActivity.class);
        intent.putExtra("unit", baseUnitActivity.unit);
        intent.putExtra("type", 2);
        intent.putExtra("editData", editData);
        // Sends the bean last given to setData.
        intent.putExtra("curData", JSON.toJSONString(data));
        baseUnitActivity.startActivityForResult(intent, 15);
    }
}
