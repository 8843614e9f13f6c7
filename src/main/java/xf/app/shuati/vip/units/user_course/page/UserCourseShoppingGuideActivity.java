/*
 * Shows the course name in the top bar and the course's live list below it, both set up once the
 * unit data is built. The back button runs the command that the unit data gives for it.
 */
package xf.app.shuati.vip.units.user_course.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 课程导购（未购买）：课程名与直播列表，直播需购买后观看，免费的回放可试看。
 */
public class UserCourseShoppingGuideActivity extends BaseActivity {

    private ImageView ivTopbarLeft;
    private TextView tvTopbarTitle;
    /**
     * Back command of the top bar, read from the unit data in onConstructUnitData.
     */
    private String backCmdType;
    private String backParam;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_course_shopping_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ivTopbarLeft = (ImageView) findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields at tap time, so it uses the command from the latest build of
                // the unit data.
                Pdu.cmd.run(UserCourseShoppingGuideActivity.this, backCmdType, backParam);
            }
        });
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject unitDataJsonObj = JsonUtil.toJSONObject(unitData);
        String sp = "data.pages.shopping_guide.";
        backCmdType = JsonUtil.getJsonData(unitDataJsonObj, sp + "topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitDataJsonObj, sp + "topbar.btn_left.cmd_click.param");
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitDataJsonObj, sp + "topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        // The course no comes from the "no" field of the unit's construct parameter. It picks the
        // data store entry for the title and is passed on to the live list.
        String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
        tvTopbarTitle.setText(Pdu.dp.get("p.course." + no + ".name"));
        // replace rather than add, so another build swaps in a fresh live list instead of stacking
        // one on the old. The list gets the unit key, the course no and the area_live part of the
        // unit data.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, UserCourseLiveListForScFragment.newInstance(unit.unitKey, no, JsonUtil.getJsonData(unitDataJsonObj, sp + "area_live")))
                .commit();
    }

    @Override
    public void reload(String options) {
    }
}
