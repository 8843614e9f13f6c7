/*
 * Lets the user type a recharge code and submit it to the server. Its configuration arrives as a
 * JSON string in the "json" intent extra: initData stores it, initView binds and colors the views,
 * and doBusiness fills the title, back icon, label, button text and explanation list from it, so
 * doBusiness depends on jsonStr already being set. Submitting sends a "check_code" request
 * carrying the code. On success, a confirm dialog sets RESULT_CODE_OK and closes the screen.
 */
package xf.app.shuati.vip.units.user_wallet.page;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_order_details.adapter.PromptAdapter;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.StateButton;
import xf.app.shuati.vip.widgets.dialog.ConfirmDialog;

public class UserWalletCodeActivity extends BaseActivity {

  @BindView(R.id.iv_topbar_left)
  ImageView ivTopbarLeft;
  @BindView(R.id.tv_topbar_title)
  TextView tvTopbarTitle;
  @BindView(R.id.topbar_underline)
  View topbarUnderline;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.btn_code)
  StateButton btnCode;
  @BindView(R.id.rv_prompt)
  RecyclerView rvPrompt;
  @BindView(R.id.tv_label)
  TextView tvLabel;

  /**
   * Raw page configuration from the launching intent; parsed only in doBusiness.
   */
  private String jsonStr;

  @Override
  public void initData(Bundle bundle) {
    // Read from getIntent() directly, not from the bundle argument.
    jsonStr = getIntent().getStringExtra("json");
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_user_wallet_code;
  }

  @Override
  public void initView(Bundle savedInstanceState, View contentView) {
    // The bound fields are null until this call, so it must come before the styling calls below.
    ButterKnife.bind(this, contentView);
    tvLabel.setTextColor(Style.gray2);
    btnCode.setStateBackgroundColor(Style.themeA1, Style.themeA2, Style.themeA2);
    btnCode.setStateTextColor(Style.white1, Style.themeA3, Style.themeA3);
    topbarUnderline.setBackgroundColor(Style.gray4);
  }

  @Override
  public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {

  }

  @Override
  public void reload(String options) {

  }

  @Override
  public void doBusiness() {
    JSONObject json = JsonUtil.toJSONObject(jsonStr);

    // Keys are given as dotted paths such as "topbar.title" into the nested configuration object.
    String title = JsonUtil.getJsonData(json, "topbar.title");
    tvTopbarTitle.setText(title);

    String leftIcon = JsonUtil.getJsonData(json, "topbar.btn_left.icon");
    // The configured icon name is passed through the app style's iconStr before being bound to the
    // image view with a gray2 tint.
    leftIcon = SkbApp.style.iconStr(leftIcon);
    CommonUtil.bindImgWithColor(leftIcon, Style.gray2, ivTopbarLeft);

    String label = JsonUtil.getJsonData(json, "content.label");
    tvLabel.setText(label);

    String btn = JsonUtil.getJsonData(json, "content.btn");
    btnCode.setText(btn);

    // The explanation text is itself a JSON array string, so it is parsed a second time into the
    // list the prompt adapter shows.
    String explainText = JsonUtil.getJsonData(json, "content.explain.text");
    JSONArray explainList = JsonUtil.toJSONArray(explainText);
    rvPrompt.setLayoutManager(new LinearLayoutManager(this));
    PromptAdapter adapter = new PromptAdapter(this, explainList);
    rvPrompt.setAdapter(adapter);
  }

  /**
   * Both ids share one handler, and the switch below dispatches on the clicked view's id.
   */
  @OnClick({R.id.ll_topbar_Left, R.id.btn_code})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_topbar_Left:
        finish();
        break;
      case R.id.btn_code:
        // Trimmed so that whitespace-only input counts as empty and only shows the prompt alert,
        // without a request.
        String data = etCode.getText().toString().trim();
        if (data.equals("")) {
          Alert.open("请输入充值码");
        } else {
          // The request body is a single-field object, for example {"code":"ABC123"}.
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("code", data);
          String param = jsonObject.toJSONString();
          Api api = new Api(unit.unitKey, "check_code", param, new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
              Log.e("TAG", "onResponse: " + success_result);
              JSONObject jsonObject = JsonUtil.toJSONObject(success_result);
              // A reply that does not parse into an object shows a busy alert instead of a result.
              if (jsonObject == null) {
                Alert.open("服务器忙");
              } else {
                // Success is read from the "s" flag inside "rt"; getBooleanValue gives false when
                // the flag is absent, which leads to the failure alert.
                boolean s = jsonObject.getJSONObject("rt").getBooleanValue("s");
                if (s) {
                  new ConfirmDialog(UserWalletCodeActivity.this, R.style.AlertDialogStyle, new ConfirmDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                      // Only the confirm choice sets the result and closes; any other close of the
                      // dialog leaves the screen open for another attempt.
                      if (confirm) {
                        // 执行确定操作
                        setResult(UserWalletActivity.RESULT_CODE_OK);
                        finish();
                      }
                    }
                  })
                      .setTitle("提示")
                      .setDesc("充值成功")
                      .setPositiveButton("确认")
                      .show();
                } else {
                  Alert.open("充值失败");
                }
              }
            }

            @Override
            public void onError(String failed_result) {

            }
          });
          api.request();
        }
        break;
    }
  }
}
