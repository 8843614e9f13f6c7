/*
 * Shows a purchased course as a tabbed pager. initView finds and styles the views and wires the
 * back button, doBusiness requests the unit data, and onConstructUnitData reads the detail-page
 * texts plus the course record from the data pool by its number. For each course area of a known
 * type it creates one list fragment and a matching tab title, then gives both lists to a
 * FragmentPagerAdapter that SmartTabLayout follows. The back command is stored in fields during
 * construction and read when the back button is tapped.
 */
package xf.app.shuati.vip.units.user_course.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_course.model.CourseAreaBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 课程详情（已购买）：直播、练习题、考试题页签；有可缓存的视频时显示缓存栏。
 */
public class UserCourseDetailActivity extends BaseActivity {

    LinearLayout llCache;
    private TextView tvTopbarTitle;
    private ImageView ivTopbarLeft;
    private TextView tvCache;
    private SmartTabLayout stlLabel;
    private ViewPager vpContent;
    /**
     * Set in onConstructUnitData and read only in the back button's click listener.
     */
    private String backCmdType;
    private String backParam;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_course_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ivTopbarLeft = (ImageView) findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        llCache = (LinearLayout) findViewById(R.id.ll_cache);
        tvCache = (TextView) findViewById(R.id.tv_cache);
        stlLabel = (SmartTabLayout) findViewById(R.id.stl_label);
        vpContent = (ViewPager) findViewById(R.id.vp_content);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        llCache.setBackgroundColor(Style.yellow1);
        tvCache.setTextColor(Style.gray1);
        tvCache.setTextSize(SkbApp.style.fontsize(24, false));
        stlLabel.setSelectedIndicatorColors(Style.themeA1);
        findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back runs the command taken from unit data instead of simply finishing the
                // activity.
                Pdu.cmd.run(UserCourseDetailActivity.this, backCmdType, backParam);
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
        // Prefix shared by every lookup below. For example, dp + "area_cache.text" reads
        // data.pages.detail.area_cache.text.
        String dp = "data.pages.detail.";
        backCmdType = JsonUtil.getJsonData(unitDataJsonObj, dp + "topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitDataJsonObj, dp + "topbar.btn_left.cmd_click.param");
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitDataJsonObj, dp + "topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        tvCache.setText(JsonUtil.getJsonData(unitDataJsonObj, dp + "area_cache.text"));

        // The course number comes from the unit's constructParam JSON and keys the course record;
        // for example, no 12 reads p.course.12.
        String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
        JSONObject course = Pdu.dp.getJsonObject("p.course." + no);
        // The course record must exist, because name, question_set and area_list are read from it
        // without null checks.
        tvTopbarTitle.setText(course.getString("name"));
        // 练习题、考试题取课程所带的题库
        String qsNo = course.getString("question_set");
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (CourseAreaBean area : course.getJSONArray("area_list").toJavaList(CourseAreaBean.class)) {
            // A switch on a String throws if area.type is null, so every area needs a type.
            switch (area.type) {
                case "live":
                    fragments.add(UserCourseLiveListFragment.newInstance(unit.unitKey, no, JsonUtil.getJsonData(unitDataJsonObj, dp + "area_live")));
                    break;
                case "question_set":
                    // Both question-set tabs receive the course's question_set number, while the
                    // live tab receives the course number.
                    fragments.add(UserCourseExerListFragment.newInstance(unit.unitKey, qsNo, JsonUtil.getJsonData(unitDataJsonObj, dp + "area_list")));
                    break;
                case "exam_doexam":
                    fragments.add(UserCourseExamListFragment.newInstance(unit.unitKey, qsNo, JsonUtil.getJsonData(unitDataJsonObj, dp + "area_exam_doexam")));
                    break;
                default:
                    // continue skips titles.add, so an unknown type adds neither a fragment nor a
                    // title and the two lists stay the same length for the adapter.
                    continue;
            }
            titles.add(area.title);
        }
        // Keeps every page alive off screen, so switching tabs does not recreate the lists; three
        // areas, for example, give a limit of 3.
        vpContent.setOffscreenPageLimit(fragments.size());
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter
        // and its page titles.
        stlLabel.setViewPager(vpContent);
    }

    @Override
    public void reload(String options) {
    }
}
