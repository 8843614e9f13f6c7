/*
 * Edits one address in four text fields. initData parses the editor texts and keeps the current
 * address as a JSON string, and initView fills labels, hints and field values from them and wires
 * the two top-bar buttons. save rebuilds the address from curData, overwrites the four edited
 * fields and posts both versions. The result is set and the screen closed only inside the
 * request's success callback.
 */
package xf.app.shuati.vip.units.user_address.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.AddressBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 编辑地址: opened by AddressViewHolder with the row's address ("curData") and the editor's texts
 * ("editData": title, a hint per field, btn_save). Saving sends the old and the new address
 * (save_address) and returns the new one as "curData" with RESULT_OK.
 */
public class AddressEditActivity extends BaseActivity {

    private JSONObject editData;
    /**
     * Kept as the raw JSON string so it can be parsed again, both into an AddressBean and into a
     * plain JSONObject for the old value.
     */
    private String curData;
    private EditText etConsignee;
    private EditText etPhone;
    private EditText etText;
    private EditText etAddress;

    @Override
    public void initData(Bundle bundle) {
        // Both keys must be present, because initView reads editData and parses curData without
        // null checks.
        editData = JsonUtil.toJSONObject(bundle.getString("editData"));
        curData = bundle.getString("curData");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        TextView tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        TextView tvTopbarRight = (TextView) findViewById(R.id.tv_topbar_right);
        etConsignee = (EditText) findViewById(R.id.et_consignee);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etText = (EditText) findViewById(R.id.et_text);
        etAddress = (EditText) findViewById(R.id.et_address);

        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        tvTopbarTitle.setText(editData.getString("title"));
        tvTopbarRight.setTextColor(Style.themeA1);
        tvTopbarRight.setText(editData.getString("btn_save"));
        CommonUtil.bindImgWithColor(SkbApp.style.icon("back"), Style.gray2, (ImageView) findViewById(R.id.iv_topbar_left));
        // The hints are also the alerts of empty fields.
        etConsignee.setHint(editData.getString("consignee"));
        etPhone.setHint(editData.getString("phone"));
        etText.setHint(editData.getString("text"));
        etAddress.setHint(editData.getString("address"));

        // Parsed into the bean only to prefill the four fields shown below.
        AddressBean address = JSON.parseObject(curData, AddressBean.class);
        etConsignee.setText(address.consignee);
        etPhone.setText(address.phone);
        etText.setText(address.text);
        etAddress.setText(address.address);

        findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // A true result from alertEmpty ends the save before any request is sent.
        if (AccountApi.alertEmpty(etConsignee, etPhone, etText, etAddress)) {
            return;
        }
        // Parsed again from curData rather than taken from the form alone, so members the form
        // does not show keep their original values and only the four edited ones change.
        final AddressBean address = JSON.parseObject(curData, AddressBean.class);
        address.consignee = etConsignee.getText().toString();
        address.phone = etPhone.getText().toString();
        address.text = etText.getText().toString();
        address.address = etAddress.getText().toString();
        JSONObject param = new JSONObject();
        // old is a separate fresh parse of curData, so the edits made to address above do not
        // reach it.
        param.put("old", JSON.parseObject(curData));
        param.put("address", address);
        AccountApi.request(this, "save_address", param, new AccountApi.Done() {
            @Override
            public void onSuccess(JSONObject d) {
                Intent intent = new Intent();
                // The edited bean is written back as a string under the same curData key the
                // screen was opened with.
                intent.putExtra("curData", JSON.toJSONString(address));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void reload(String options) {

    }
}
