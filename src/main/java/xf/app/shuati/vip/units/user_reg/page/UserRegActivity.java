/*
 * Runs the registration page: initView styles the views, doBusiness starts building the unit data,
 * and onConstructUnitData keeps that data in unitData and fills every label and hint from its data
 * branch. Taps go through onClick: the clear buttons empty their field, the resend button sends
 * send_code with the phone, the check icon or its text flips agreed, and the submit button calls
 * register. register checks the four fields and then the agreement before sending the register
 * action through AccountApi, and closes the unit when the reply reports success.
 */
package xf.app.shuati.vip.units.user_reg.page;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.StateButton;
import xf.app.shuati.vip.widgets.edittext.MaterialEditText;

/**
 * 注册: nick, phone, SMS code and password, with the agreement ticked, go to the server's sign-in
 * stand-in (register).
 */
public class UserRegActivity extends BaseActivity {

    ImageView ivTopbarLeft;
    LinearLayout llTopbarLeft;
    TextView tvTopbarTitle;
    ImageView ivTopbarMiddle;
    LinearLayout llMiddleType1;
    SmartTabLayout stlMiddle;
    LinearLayout llMiddleType2;
    FrameLayout flTopbarMiddle;
    ImageView ivTopbarRight;
    TextView tvTopbarRight;
    LinearLayout llTopbarRight;
    View topbarUnderline;
    RelativeLayout barLayout;
    TextView tvTitle;
    MaterialEditText etNick;
    Button nickClear;
    MaterialEditText etPhone;
    Button phoneClear;
    MaterialEditText etAuthcode;
    Button authcodeClear;
    StateButton btnResend;
    MaterialEditText etPassword;
    Button passwordClear;
    StateButton loging;
    TextView btnAgreement;
    ImageView ivCheck;
    TextView tvCheck;

    /**
     * Starts false, so the agreement must be ticked before register sends anything; both the check
     * icon and its text flip it.
     */
    private boolean agreed;
    /**
     * Parsed unit data; text() reads every label from it, so it has to be set before any text()
     * call.
     */
    private JSONObject unitData;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_reg;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Views are bound before the styling below touches them.
        ButterKnife.bind(this, view);
        barLayout.setBackgroundColor(Style.white1);
        topbarUnderline.setBackgroundColor(Style.gray5);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        tvTitle.setTextColor(Style.gray1);
        tvTitle.setTextSize(SkbApp.style.fontsize(36, false));
        btnResend.setStateStrokeColor(Style.themeA1, Style.themeA1, Style.gray3);
        btnResend.setStateTextColor(Style.themeA1, Style.themeA1, Style.gray3);
        loging.setStateBackgroundColor(Style.themeA1, Style.themeA2, Style.gray3);
        loging.setStateTextColor(Style.white1, Style.white1, Style.white1);
        tvCheck.setTextColor(Style.gray2);
        btnAgreement.setTextColor(Style.themeA1);
        // Paints the check icon in its unticked colour, since agreed starts false.
        showCheck();
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // Assigned first because every text() call below reads from unitData.
        unitData = JsonUtil.toJSONObject(curUnitData);
        tvTopbarTitle.setText(text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        tvTitle.setText(text("title"));
        // The hints are also the alerts of empty fields.
        etNick.setHint(text("form.nick"));
        etPhone.setHint(text("form.phone"));
        etAuthcode.setHint(text("form.authcode"));
        etPassword.setHint(text("form.password"));
        btnResend.setText(text("btn_resend"));
        loging.setText(text("btn_submit"));
        tvCheck.setText(text("agreement.text"));
        btnAgreement.setText(text("agreement.label"));
    }

    @Override
    public void reload(String options) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                // The left button's command type and parameter both come from the unit data, so
                // what it does is set by configuration.
                Pdu.cmd.run(this, text("topbar.btn_left.cmd_click.cmdType"), text("topbar.btn_left.cmd_click.param"));
                break;
            case R.id.nick_clear:
                etNick.setText("");
                break;
            case R.id.phone_clear:
                etPhone.setText("");
                break;
            case R.id.authcode_clear:
                etAuthcode.setText("");
                break;
            case R.id.password_clear:
                etPassword.setText("");
                break;
            case R.id.btn_resend:
                // Only the phone is needed for a code; when it is empty its hint is alerted and
                // nothing is sent. No Done is passed, so only the reply's message is shown.
                if (!AccountApi.alertEmpty(etPhone)) {
                    JSONObject param = new JSONObject();
                    param.put("phone", etPhone.getText().toString());
                    AccountApi.request(this, "send_code", param, null);
                }
                break;
            case R.id.loging:
                register();
                break;
            case R.id.btn_agreement:
                Pdu.cmd.run(this, text("agreement.cmd_click.cmdType"), text("agreement.cmd_click.param"));
                break;
            case R.id.iv_check:
            case R.id.tv_check:
                // Each tap inverts the tick, e.g. false to true on the first tap, and showCheck
                // repaints it.
                agreed = !agreed;
                showCheck();
                break;
        }
    }

    private void register() {
        // Fields are checked in this order, so with nick and password both empty only the nick
        // hint is alerted. The agreement is checked only after all four are filled.
        if (AccountApi.alertEmpty(etNick, etPhone, etAuthcode, etPassword)) {
            return;
        }
        if (!agreed) {
            Alert.open(text("agreement.alert"));
            return;
        }
        JSONObject param = new JSONObject();
        param.put("nickname", etNick.getText().toString());
        param.put("phone", etPhone.getText().toString());
        param.put("code", etAuthcode.getText().toString());
        param.put("password", etPassword.getText().toString());
        // The values go as nickname, phone, code and password. A successful reply closes the unit;
        // a failed one leaves the page open with the message alerted.
        AccountApi.request(this, "register", param, new AccountApi.Done() {
            @Override
            public void onSuccess(JSONObject d) {
                Pdu.cmd.run(UserRegActivity.this, "closeUnit", null);
            }
        });
    }

    private void showCheck() {
        // Ticked shows the checkmark in themeA1, unticked in gray4.
        CommonUtil.bindImgWithColor(SkbApp.style.icon("checkmark"), agreed ? Style.themeA1 : Style.gray4, ivCheck);
    }

    /**
     * Paths are relative to the unit data's data branch, e.g. text("form.nick") reads
     * data.form.nick.
     */
    private String text(String path) {
        return JsonUtil.getJsonData(unitData, "data." + path);
    }
}
