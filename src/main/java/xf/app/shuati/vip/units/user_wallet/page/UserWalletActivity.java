/*
 * Builds the wallet screen from unit data. onConstructUnitData parses the data into jsonData and
 * fills the top bar, four label and money pairs, three buttons and the coupon label. Every later
 * click reads its command or page JSON from that same jsonData. Clicks either run a configured
 * command through Pdu.cmd, open the records page, or open the code page for a result. A
 * RESULT_CODE_OK result rebuilds the unit data so the shown balances refresh. jsonData stays null
 * until the first build arrives.
 */
package xf.app.shuati.vip.units.user_wallet.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.StateButton;

/**
 * 我的钱包(User_wallet): balances from the user's data; the code button opens the top-up code page,
 * the top bar's right button the records.
 */
public class UserWalletActivity extends BaseActivity {

    /**
     * Result of the code page after a successful top-up.
     */
    static final int RESULT_CODE_OK = 17;

    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.ll_topbar_Left)
    LinearLayout llTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_topbar_middle)
    ImageView ivTopbarMiddle;
    @BindView(R.id.ll_middle_type1)
    LinearLayout llMiddleType1;
    @BindView(R.id.ll_middle_type2)
    LinearLayout llMiddleType2;
    @BindView(R.id.fl_topbar_middle)
    FrameLayout flTopbarMiddle;
    @BindView(R.id.iv_topbar_right)
    ImageView ivTopbarRight;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.ll_topbar_right)
    LinearLayout llTopbarRight;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.activity_user_wallet)
    LinearLayout activityMyWallet;
    @BindView(R.id.btn_balance)
    StateButton btnBalance;
    @BindView(R.id.btn_code)
    StateButton btnCode;
    @BindView(R.id.btn_draw)
    StateButton btnDraw;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.tv_label4)
    TextView tvLabel4;
    @BindView(R.id.tv_money4)
    TextView tvMoney4;
    @BindView(R.id.tv_coupon_label)
    TextView tvCouponLabel;
    @BindView(R.id.iv_arrow_r)
    ImageView ivArrowR;

    /**
     * Parsed unit data shared by the display code and every click handler. It is null before the
     * first build, and also when the unit data is empty or not valid JSON. In those cases every
     * getJsonData lookup below yields null.
     */
    private JSONObject jsonData;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ButterKnife.bind(this, contentView);
        barLayout.setBackgroundColor(Style.white1);
        topbarUnderline.setBackgroundColor(Style.gray4);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        btnCode.setStateBackgroundColor(Style.themeA1, Style.themeA2, Style.themeA2);
        btnCode.setStateTextColor(Style.white1, Style.themeA3, Style.themeA3);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        // isServer and serverResData are not read here. If unitData is empty or unparsable,
        // jsonData becomes null and each view below is set from a null lookup.
        jsonData = JsonUtil.toJSONObject(unitData);
        tvTopbarTitle.setText(JsonUtil.getJsonData(jsonData, "data.topbar.title"));
        String leftIcon = SkbApp.style.iconStr(JsonUtil.getJsonData(jsonData, "data.topbar.btn_left.icon"));
        CommonUtil.bindImgWithColor(leftIcon, Style.gray2, ivTopbarLeft);
        tvTopbarRight.setText(JsonUtil.getJsonData(jsonData, "data.topbar.btn_right.text"));

        // Each money value names a path in the user's data (e.g. "p.user.wallet.balance").
        String ap = "data.area_money.";
        tvLabel.setText(JsonUtil.getJsonData(jsonData, ap + "label"));
        tvCurrency.setText(JsonUtil.getJsonData(jsonData, ap + "currency"));
        // The money entries are passed to Pdu.dp.str before display, unlike the labels, which are
        // shown as they are.
        tvMoney.setText(Pdu.dp.str(JsonUtil.getJsonData(jsonData, ap + "money")));
        tvLabel2.setText(JsonUtil.getJsonData(jsonData, ap + "label2"));
        tvMoney2.setText(Pdu.dp.str(JsonUtil.getJsonData(jsonData, ap + "money2")));
        tvLabel3.setText(JsonUtil.getJsonData(jsonData, ap + "label3"));
        tvMoney3.setText(Pdu.dp.str(JsonUtil.getJsonData(jsonData, ap + "money3")));
        tvLabel4.setText(JsonUtil.getJsonData(jsonData, ap + "label4"));
        tvMoney4.setText(Pdu.dp.str(JsonUtil.getJsonData(jsonData, ap + "money4")));

        btnBalance.setText(JsonUtil.getJsonData(jsonData, "data.btn_balance.text"));
        btnCode.setText(JsonUtil.getJsonData(jsonData, "data.btn_code.text"));
        btnDraw.setText(JsonUtil.getJsonData(jsonData, "data.btn_draw.text"));
        tvCouponLabel.setText(JsonUtil.getJsonData(jsonData, "data.area_coupon.label"));
    }

    @Override
    public void reload(String options) {

    }

    /**
     * Dispatches by view id, and ids not listed do nothing. Every branch reads from jsonData, so a
     * click before onConstructUnitData has run finds no command or page data.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                runCmd("data.topbar.btn_left.cmd_click");
                break;
            case R.id.ll_topbar_right:
                // The records page gets the unit itself plus data.pages.detail as JSON text, since
                // getJsonData serialises objects. It gets null when that path is absent.
                Intent detail = new Intent(this, UserWalletDetailActivity.class);
                detail.putExtra("unit", unit);
                detail.putExtra("page_detail", JsonUtil.getJsonData(jsonData, "data.pages.detail"));
                startActivity(detail);
                break;
            case R.id.btn_code:
                Intent code = new Intent(this, UserWalletCodeActivity.class);
                code.putExtra("unit", unit);
                code.putExtra("json", JsonUtil.getJsonData(jsonData, "data.pages.code"));
                // RESULT_CODE_OK is passed as the request code too; onActivityResult checks only
                // the result code.
                startActivityForResult(code, RESULT_CODE_OK);
                break;
            case R.id.btn_balance:
                runCmd("data.btn_balance.cmd_click");
                break;
            case R.id.btn_draw:
                runCmd("data.btn_draw.cmd_click");
                break;
            case R.id.ll_area_coupon:
                runCmd("data.area_coupon.cmd_click");
                break;
        }
    }

    /**
     * Runs the command stored under path. For example, "data.btn_draw.cmd_click" reads
     * "data.btn_draw.cmd_click.cmdType" and "data.btn_draw.cmd_click.param". The param arrives as
     * JSON text when it is an object.
     */
    private void runCmd(String path) {
        Pdu.cmd.run(this, JsonUtil.getJsonData(jsonData, path + ".cmdType"), JsonUtil.getJsonData(jsonData, path + ".param"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A used code changed the balance on the server: build the page again from it.
        if (resultCode == RESULT_CODE_OK) {
            // Reached only for RESULT_CODE_OK. A cancelled code page or any other result keeps the
            // balances as shown.
            constructUnitData();
        }
    }
}
