/*
 * Shows the purchase guide for a question set that has not been bought: its name, its subtitle and
 * a list of purchase cases. The set number comes from the unit's constructParam, and the set
 * itself from Pdu.dp under p.question_set.<no>. Labels, icon and back command come from unit data
 * under data.pages.shopping_guide. Each case row is built by UserQuestionSetSGHolder with the
 * shared case icon and currency.
 */
package xf.app.shuati.vip.units.user_question_set.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.ShoppingGuideCaseBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.ui.viewholder.UserQuestionSetSGHolder;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 题库导购（未购买）：题库名、简介与购买方案。
 */
public class UserQuestionSetShoppingGuideActivity extends BaseActivity {

    private ImageView ivTopbarLeft;
    private TextView tvTopbarTitle;
    private TextView tvSubtitle;
    private EasyRecyclerView ervCase;
    private String backCmdType;
    private String backParam;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_question_set_shopping_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Views are found by hand here, so the layout must contain each of these ids.
        ivTopbarLeft = (ImageView) findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        ervCase = (EasyRecyclerView) findViewById(R.id.erv_case);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        tvSubtitle.setTextColor(Style.gray2);
        tvSubtitle.setTextSize(SkbApp.style.fontsize(26, false));
        ervCase.setLayoutManager(new LinearLayoutManager(this));
        // The listener reads backCmdType and backParam at tap time, so it uses the values stored
        // by onConstructUnitData; both are null before that.
        findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(UserQuestionSetShoppingGuideActivity.this, backCmdType, backParam);
            }
        });
    }

    @Override
    public void doBusiness() {
        // The unit data arrives later, in onConstructUnitData.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject unitDataJsonObj = JsonUtil.toJSONObject(unitData);
        String pagePath = "data.pages.shopping_guide.";
        backCmdType = JsonUtil.getJsonData(unitDataJsonObj, pagePath + "topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitDataJsonObj, pagePath + "topbar.btn_left.cmd_click.param");
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitDataJsonObj, pagePath + "topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        // Made final so that the anonymous adapter below can hand them to every holder it creates.
        final String caseIcon = JsonUtil.getJsonData(unitDataJsonObj, pagePath + "area_case.icon");
        final String caseCurrency = JsonUtil.getJsonData(unitDataJsonObj, pagePath + "area_case.currency");

        // For example, constructParam {"no":"12"} gives no "12" and the data key
        // p.question_set.12.
        String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
        // The set is read directly, so it must exist in Pdu.dp with name, subtitle and cases.
        JSONObject questionSet = Pdu.dp.getJsonObject("p.question_set." + no);
        tvTopbarTitle.setText(questionSet.getString("name"));
        tvSubtitle.setText(questionSet.getString("subtitle"));
        // A new adapter is built on each callback, so the case list is replaced rather than
        // appended to.
        RecyclerArrayAdapter<ShoppingGuideCaseBean> adapter = new RecyclerArrayAdapter<ShoppingGuideCaseBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserQuestionSetSGHolder(parent, caseIcon, caseCurrency);
            }
        };
        // The items are added before setAdapter, so every case is there when the list attaches.
        adapter.addAll(questionSet.getJSONArray("cases").toJavaList(ShoppingGuideCaseBean.class));
        ervCase.setAdapter(adapter);
    }

    @Override
    public void reload(String options) {
    }
}
