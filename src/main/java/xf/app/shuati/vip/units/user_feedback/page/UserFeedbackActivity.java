/*
 * Feedback page: the texts and contact rows come from the unit data. The left top-bar area runs
 * the back command from that data, and the right one submits the typed text and closes the unit on
 * success. initView styles the views and sets up the row adapter, doBusiness starts the unit data
 * build, and onConstructUnitData fills the views. Each text is looked up through text under the
 * data node.
 */
package xf.app.shuati.vip.units.user_feedback.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_feedback.model.FeedbackBtnBean;
import xf.app.shuati.vip.units.user_feedback.viewholder.UserFeedbackViewHolder;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 意见反馈: the feedback text is submitted from the top bar's right button; below it the contact
 * rows (UserFeedbackViewHolder).
 */
public class UserFeedbackActivity extends BaseActivity {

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
    EditText etFeedback;
    View leftLine;
    TextView tvDescription;
    View rightLine;
    EasyRecyclerView ervBtn;
    LinearLayout activityUserFeedback;

    /**
     * Parsed unit data of the last build, the one source that text reads from.
     */
    private JSONObject unitData;
    private RecyclerArrayAdapter<FeedbackBtnBean> adapter;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
        activityUserFeedback.setBackgroundColor(Style.gray5);
        barLayout.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        tvTopbarRight.setTextColor(Style.themeA1);
        tvTopbarRight.setTextSize(SkbApp.style.fontsize(28, false));
        etFeedback.setBackgroundColor(Style.white1);
        etFeedback.setTextSize(SkbApp.style.fontsize(28, false));
        leftLine.setBackgroundColor(Style.gray4);
        rightLine.setBackgroundColor(Style.gray4);
        tvDescription.setTextColor(Style.gray3);
        tvDescription.setTextSize(SkbApp.style.fontsize(24, false));

        ervBtn.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a FeedbackBtnBean drawn by UserFeedbackViewHolder.
        adapter = new RecyclerArrayAdapter<FeedbackBtnBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserFeedbackViewHolder(parent);
            }
        };
        ervBtn.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // The unit data is built after initView, so its callback finds the views styled and the
        // adapter set.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        unitData = JsonUtil.toJSONObject(curUnitData);
        tvTopbarTitle.setText(text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        tvTopbarRight.setText(text("topbar.btn_right.label"));
        // The hint is also the alert of an empty feedback.
        etFeedback.setHint(text("hint"));
        tvDescription.setText(text("description"));
        // Cleared first, so another build replaces the contact rows instead of adding a second
        // copy.
        adapter.clear();
        // The btns node is a JSON array, turned into FeedbackBtnBean rows.
        adapter.addAll(JsonUtil.toJSONArray(text("btns"), FeedbackBtnBean.class));
    }

    @Override
    public void reload(String options) {

    }

    /**
     * Dispatches by view id; taps on any other view fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                // The back command and its param both come from the unit data.
                Pdu.cmd.run(this, text("topbar.btn_left.cmd_click.cmdType"), text("topbar.btn_left.cmd_click.param"));
                break;
            case R.id.ll_topbar_right:
                // Submits only when alertEmpty returns false for the feedback field.
                if (!AccountApi.alertEmpty(etFeedback)) {
                    JSONObject param = new JSONObject();
                    // The body is {"content": typed text}, sent as the submit request.
                    param.put("content", etFeedback.getText().toString());
                    AccountApi.request(this, "submit", param, new AccountApi.Done() {
                        @Override
                        public void onSuccess(JSONObject d) {
                            // The page closes only from this success callback.
                            Pdu.cmd.run(UserFeedbackActivity.this, "closeUnit", null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Reads a string under the data node: text("hint") looks up data.hint.
     */
    private String text(String path) {
        return JsonUtil.getJsonData(unitData, "data." + path);
    }
}
