/*
 * Password reset page with phone, SMS code and new password fields, whose hints and button texts
 * come from the unit data. The resend button asks the server to send a code for the phone. The
 * submit button sends all three fields with find_password and closes the unit on success. The left
 * top-bar area runs the back command from the unit data.
 */
package xf.app.shuati.vip.units.user_findpassword.page;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.StateButton;

/**
 * 找回密码: phone, SMS code and a new password go to the server's sign-in stand-in
 * (find_password).
 */
public class UserFindpasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTopbarTitle;
    private ImageView ivTopbarLeft;
    private EditText etPhone;
    private EditText etAuthcode;
    private EditText etPassword;
    private StateButton btnResend;
    private StateButton btnSubmit;
    /**
     * Parsed unit data of the last build, read through text.
     */
    private JSONObject unitData;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_findpassword;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        ivTopbarLeft = (ImageView) findViewById(R.id.iv_topbar_left);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAuthcode = (EditText) findViewById(R.id.et_authcode);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnResend = (StateButton) findViewById(R.id.btn_resend);
        btnSubmit = (StateButton) findViewById(R.id.btn_submit);
        findViewById(R.id.ll_topbar_Left).setOnClickListener(this);
        btnResend.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        // Both buttons take three state colours: the theme colour for the first two states and
        // gray3 for the third.
        btnResend.setStateStrokeColor(Style.themeA1, Style.themeA1, Style.gray3);
        btnResend.setStateTextColor(Style.themeA1, Style.themeA1, Style.gray3);
        btnSubmit.setStateBackgroundColor(Style.themeA1, Style.themeA2, Style.gray3);
        btnSubmit.setStateTextColor(Style.white1, Style.white1, Style.white1);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        unitData = JsonUtil.toJSONObject(curUnitData);
        tvTopbarTitle.setText(text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        // The hints are also the alerts of empty fields.
        etPhone.setHint(text("form.phone"));
        etAuthcode.setHint(text("form.authcode"));
        etPassword.setHint(text("form.password"));
        btnResend.setText(text("btn_resend"));
        btnSubmit.setText(text("btn_submit"));
    }

    @Override
    public void reload(String options) {

    }

    @Override
    public void onClick(View v) {
        // Built before the switch with the phone number, which both requests send; the back button
        // builds it too but does not use it.
        JSONObject param = new JSONObject();
        param.put("phone", etPhone.getText().toString());
        switch (v.getId()) {
            case R.id.ll_topbar_Left:
                Pdu.cmd.run(this, text("topbar.btn_left.cmd_click.cmdType"), text("topbar.btn_left.cmd_click.param"));
                break;
            case R.id.btn_resend:
                // Sending a code needs only the phone number.
                if (!AccountApi.alertEmpty(etPhone)) {
                    // Passes no Done callback, so the page does nothing further after this
                    // request.
                    AccountApi.request(this, "send_code", param, null);
                }
                break;
            case R.id.btn_submit:
                // All three fields must be filled before the reset is sent.
                if (!AccountApi.alertEmpty(etPhone, etAuthcode, etPassword)) {
                    param.put("code", etAuthcode.getText().toString());
                    param.put("password", etPassword.getText().toString());
                    // Example body: {"phone": ..., "code": ..., "password": ...} with the typed
                    // texts.
                    AccountApi.request(this, "find_password", param, new AccountApi.Done() {
                        @Override
                        public void onSuccess(JSONObject d) {
                            // The page closes only from this success callback.
                            Pdu.cmd.run(UserFindpasswordActivity.this, "closeUnit", null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Looks up a string under the data node; for example, text("form.phone") reads
     * data.form.phone.
     */
    private String text(String path) {
        return JsonUtil.getJsonData(unitData, "data." + path);
    }
}
