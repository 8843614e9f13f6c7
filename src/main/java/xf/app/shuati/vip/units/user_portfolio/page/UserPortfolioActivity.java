/*
 * Shows the learning record page: a statistics block, a grid of progress rings, one per question
 * set, and a list of studied courses. Labels, icons and top bar commands come from the unit data
 * JSON under data.pages.main, while the figures come from the p.portfolio object held in Pdu.dp.
 * initView binds and styles the views and creates the course adapter, doBusiness asks for the unit
 * data, and onConstructUnitData fills everything in. The top bar click handler then runs the
 * commands that callback stored.
 */
package xf.app.shuati.vip.units.user_portfolio.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.CourseBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_portfolio.adapter.UserPortfolioAdapter;
import xf.app.shuati.vip.units.user_portfolio.model.ExerciseProgressBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.DonutProgress;

/**
 * 学习档案：学习统计（p.portfolio）、各题库进度、已学课程
 */
public class UserPortfolioActivity extends BaseActivity {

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
    @BindView(R.id.stl_middle)
    SmartTabLayout stlMiddle;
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
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_days1)
    TextView tvDays1;
    @BindView(R.id.tv_days2)
    TextView tvDays2;
    @BindView(R.id.tv_questions1)
    TextView tvQuestions1;
    @BindView(R.id.tv_questions2)
    TextView tvQuestions2;
    @BindView(R.id.tv_times1)
    TextView tvTimes1;
    @BindView(R.id.tv_times2)
    TextView tvTimes2;
    @BindView(R.id.underline1)
    View underline1;
    @BindView(R.id.iv_left2)
    ImageView ivLeft2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.grid_progress)
    GridView gridProgress;
    @BindView(R.id.underline2)
    View underline2;
    @BindView(R.id.iv_left3)
    ImageView ivLeft3;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.erv_course)
    EasyRecyclerView ervCourse;
    @BindView(R.id.activity_user_portfolio)
    LinearLayout activityUserPortfolio;

    /**
     * Command type and parameter for the back and middle top bar buttons. They are read in
     * onConstructUnitData and stay null until then.
     */
    private String backCmdType;
    private String backParam;
    private String middleCmdType;
    private String middleParam;
    /**
     * Created in initView and refilled on each onConstructUnitData.
     */
    private UserPortfolioAdapter adapter;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_portfolio;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Binding must come first, because every @BindView field is null until this call.
        ButterKnife.bind(this, view);
        activityUserPortfolio.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        topbarUnderline.setBackgroundColor(Style.gray4);
        underline1.setBackgroundColor(Style.gray4);
        underline2.setBackgroundColor(Style.gray4);
        // The three section titles share one style; the next two loops split the stat rows into
        // large theme-colored figures and small gray captions.
        for (TextView tv : new TextView[]{tvTitle1, tvTitle2, tvTitle3}) {
            tv.setTextColor(Style.gray1);
            tv.setTextSize(SkbApp.style.fontsize(30, false));
        }
        for (TextView tv : new TextView[]{tvDays1, tvQuestions1, tvTimes1}) {
            tv.setTextColor(Style.themeA1);
            tv.setTextSize(SkbApp.style.fontsize(44, false));
        }
        for (TextView tv : new TextView[]{tvDays2, tvQuestions2, tvTimes2}) {
            tv.setTextColor(Style.gray2);
            tv.setTextSize(SkbApp.style.fontsize(24, false));
        }
        // 顶栏中间只用标题（type1），不用页签（type2）
        llMiddleType2.setVisibility(View.GONE);
        // INVISIBLE hides the right block but still reserves its space in the layout, unlike the
        // GONE used just above.
        llTopbarRight.setVisibility(View.INVISIBLE);
        ervCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserPortfolioAdapter(this);
        ervCourse.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        // The unit data arrives later, in onConstructUnitData.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject unitDataJsonObj = JsonUtil.toJSONObject(unitData);
        // Prefix for every page path: for example, mp + "topbar.title" reads
        // data.pages.main.topbar.title.
        String mp = "data.pages.main.";
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "topbar.title"));
        backCmdType = JsonUtil.getJsonData(unitDataJsonObj, mp + "topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitDataJsonObj, mp + "topbar.btn_left.cmd_click.param");
        middleCmdType = JsonUtil.getJsonData(unitDataJsonObj, mp + "topbar.btn_middle.cmd_click.cmdType");
        middleParam = JsonUtil.getJsonData(unitDataJsonObj, mp + "topbar.btn_middle.cmd_click.param");
        icon(unitDataJsonObj, mp + "topbar.btn_left.icon", ivTopbarLeft);
        icon(unitDataJsonObj, mp + "topbar.btn_middle.icon", ivTopbarMiddle);
        icon(unitDataJsonObj, mp + "area_progress.icon", ivLeft2);
        icon(unitDataJsonObj, mp + "area_course.icon", ivLeft3);

        // p.portfolio must be present in Pdu.dp with days, questions, times, progress and course
        // before this callback runs, because its fields are read directly.
        JSONObject portfolio = Pdu.dp.getJsonObject("p.portfolio");
        tvTitle1.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_stat.title"));
        tvDays2.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_stat.days"));
        tvQuestions2.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_stat.questions"));
        tvTimes2.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_stat.times"));
        // The figures come from the portfolio object, while the captions above come from unit
        // data.
        tvDays1.setText(portfolio.getString("days"));
        tvQuestions1.setText(portfolio.getString("questions"));
        tvTimes1.setText(portfolio.getString("times"));

        tvTitle2.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_progress.title"));
        // Converted once. The grid adapter reads this final list, so a later callback installs a
        // new adapter rather than changing this list.
        final List<ExerciseProgressBean> progressList = portfolio.getJSONArray("progress").toJavaList(ExerciseProgressBean.class);
        gridProgress.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return progressList.size();
            }

            @Override
            public ExerciseProgressBean getItem(int position) {
                return progressList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the grid offers one and otherwise inflates a new cell.
                // Both paths then set the ring color, the progress and the label again, so a
                // recycled cell shows no stale values.
                View view = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_portfolio_progress, parent, false);
                DonutProgress dpProgress = (DonutProgress) view.findViewById(R.id.dp_progress);
                dpProgress.setFinishedStrokeColor(Style.themeA1);
                dpProgress.setProgress(getItem(position).progress);
                TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
                tvLabel.setTextColor(Style.gray2);
                tvLabel.setText(getItem(position).label);
                return view;
            }
        });

        tvTitle3.setText(JsonUtil.getJsonData(unitDataJsonObj, mp + "area_course.title"));
        // Clearing first stops a repeated callback from appending the courses a second time.
        adapter.clear();
        adapter.addAll(portfolio.getJSONArray("course").toJavaList(CourseBean.class));
    }

    /**
     * Resolves the icon name through the style's icon mapping and draws it tinted gray2 into iv;
     * all four icons are set through here.
     */
    private void icon(JSONObject unitDataJsonObj, String path, ImageView iv) {
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitDataJsonObj, path)), Style.gray2, iv);
    }

    @Override
    public void reload(String options) {
    }

    /**
     * Both top bar areas run, through Pdu.cmd, the command stored by onConstructUnitData.
     */
    @OnClick({R.id.ll_topbar_Left, R.id.fl_topbar_middle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                Pdu.cmd.run(this, backCmdType, backParam);
                break;
            case R.id.fl_topbar_middle:
                Pdu.cmd.run(this, middleCmdType, middleParam);
                break;
        }
    }
}
