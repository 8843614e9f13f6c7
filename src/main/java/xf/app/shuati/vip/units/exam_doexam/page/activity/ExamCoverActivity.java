/*
 * Shows an exam's cover. doBusiness starts construction, and the result arrives in
 * onConstructUnitData. There, the reply's exam object gives the facts: title, time, table,
 * explanation, participants, progress and next exam. The unit data's topbar and cover entries give
 * the labels, icons and button commands. initView only styles the bound views, so the construct
 * callback must fill them afterwards. unitJsonObj and nextNo are set in that callback and are read
 * by the click handler.
 */
package xf.app.shuati.vip.units.exam_doexam.page.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.TableView;
import xf.app.shuati.vip.widgets.switchbutton.SwitchButton;

/**
 * 考试封面 (exam_doexam, constructParam {"no"}): the exam's facts from the server's construct reply
 * (rt.d.exam) with the texts of the unit data.
 */
public class ExamCoverActivity extends BaseActivity {

    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.table)
    TableView tableView;
    @BindView(R.id.iv_block)
    ImageView ivBlock;
    @BindView(R.id.tv_block_label)
    TextView tvBlockLabel;
    @BindView(R.id.tv_block_desc)
    TextView tvBlockDesc;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;
    @BindView(R.id.ll_block)
    LinearLayout llBlock;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.tv_explain_content)
    TextView tvExplainContent;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_canyu_num)
    TextView tvCanyuNum;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.ll_schedule)
    LinearLayout llSchedule;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.tv_next_exam)
    TextView tvNextExam;
    @BindView(R.id.iv_topbar_right)
    ImageView ivTopbarRight;
    @BindView(R.id.ll_topbar_right)
    LinearLayout llTopbarRight;
    @BindView(R.id.tv_left_bottom)
    TextView tvLeftBottom;
    @BindView(R.id.tv_right_bottom)
    TextView tvRightBottom;

    /**
     * The parsed unit data, kept so run can look up each button's cmd_click by path. It stays null
     * until a reply with s true has been handled.
     */
    private JSONObject unitJsonObj;
    /**
     * The no of the next exam, taken from exam.next. It is sent as constructParam.no when the
     * next-exam button is tapped, and null hides that button.
     */
    private String nextNo;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_cover;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Binding must come first: every @BindView field is null until ButterKnife.bind fills it
        // from view, and the @OnClick handler is hooked up here as well.
        ButterKnife.bind(this, view);
        view.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        topbarUnderline.setBackgroundColor(Style.gray4);
        tvContent.setTextColor(Style.gray1);
        tvContent.setTextSize(SkbApp.style.fontsize(36, false));
        tvExamTime.setTextColor(Style.gray2);
        tvBlockLabel.setTextColor(Style.gray1);
        tvBlockDesc.setTextColor(Style.gray3);
        switchBtn.setTintColor(Style.themeA1);
        tvExplainTitle.setTextColor(Style.gray1);
        tvExplainContent.setTextColor(Style.gray2);
        tvLastTime.setTextColor(Style.gray3);
        tvCanyuNum.setTextColor(Style.gray3);
        tvSchedule.setTextColor(Style.themeA1);
        tvUseTime.setTextColor(Style.gray2);
        tvNextExam.setTextColor(Style.themeA1);
        // The bottom buttons are styled as an inverse pair: the left one has theme-coloured text
        // on white, the right one white text on the theme colour.
        tvLeftBottom.setTextColor(Style.themeA1);
        tvLeftBottom.setBackgroundColor(Style.white1);
        tvRightBottom.setTextColor(Style.white1);
        tvRightBottom.setBackgroundColor(Style.themeA1);
    }

    @Override
    public void doBusiness() {
        // No text is set before this point; every view is filled only in onConstructUnitData.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        // The reply has the shape {rt:{s, d}}. With s false, d.msg is the text to show; with s
        // true, d.exam carries the exam.
        JSONObject rt = JsonUtil.toJSONObject(serverResData).getJSONObject("rt");
        if (!rt.getBooleanValue("s")) {
            // On failure the alert is the only output: the views stay styled but empty, and
            // unitJsonObj stays null.
            Alert.open(rt.getJSONObject("d").getString("msg"));
            return;
        }
        unitJsonObj = JsonUtil.toJSONObject(unitData);
        JSONObject exam = rt.getJSONObject("d").getJSONObject("exam");
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_right.icon")), Style.gray2, ivTopbarRight);

        JSONObject cover = unitJsonObj.getJSONObject("data").getJSONObject("cover");
        tvContent.setText(exam.getString("title"));
        // The label comes first and is joined by plain concatenation, e.g. text_time "Time: " and
        // time "120" give "Time: 120".
        tvExamTime.setText(cover.getString("text_time") + exam.getString("time"));
        // The table arrives as a JSON array of string arrays, one per row, and fastjson converts
        // it to the String[][] that TableView takes.
        tableView.setData(exam.getObject("table", String[][].class));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(cover.getString("block_icon")), Style.themeA1, ivBlock);
        tvBlockLabel.setText(cover.getString("block_label"));
        tvBlockDesc.setText(cover.getString("block_desc"));
        tvExplainTitle.setText(cover.getString("explain_title"));
        tvExplainContent.setText(exam.getString("explain"));
        tvLastTime.setText(cover.getString("text_last_time") + exam.getString("last_time"));
        // Here the order is reversed: the count comes before its label, so canyu_num "35" and
        // text_canyu " joined" give "35 joined".
        tvCanyuNum.setText(exam.getString("canyu_num") + cover.getString("text_canyu"));
        tvSchedule.setText(exam.getString("schedule"));
        tvUseTime.setText(exam.getString("use_time"));
        // The progress block is shown only when the reply has a schedule; tvSchedule and tvUseTime
        // are filled either way.
        rlProgress.setVisibility(exam.getString("schedule") == null ? View.GONE : View.VISIBLE);
        nextNo = exam.getString("next");
        tvNextExam.setText(cover.getString("btn_next_exam"));
        // The next-exam button is visible only when exam.next is present.
        tvNextExam.setVisibility(nextNo == null ? View.GONE : View.VISIBLE);
        tvLeftBottom.setText(JsonUtil.getJsonData(cover, "btn_left.label"));
        tvRightBottom.setText(JsonUtil.getJsonData(cover, "btn_right.label"));
    }

    @Override
    public void reload(String options) {
    }

    /**
     * Back, the top-right button and the two bottom buttons run the commands their unit data gives;
     * "next exam" opens the next exam's cover.
     */
    @OnClick({R.id.ll_topbar_Left, R.id.ll_topbar_right, R.id.tv_next_exam, R.id.tv_left_bottom, R.id.tv_right_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                run("data.topbar.btn_left");
                break;
            case R.id.ll_topbar_right:
                run("data.topbar.btn_right");
                break;
            // Opens exam_doexam again with constructParam {"no": nextNo}, the same shape this unit
            // is opened with, so the next exam's cover is built by a new construct.
            case R.id.tv_next_exam:
                JSONObject constructParam = new JSONObject();
                constructParam.put("no", nextNo);
                JSONObject options = new JSONObject();
                options.put("constructParam", constructParam);
                Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson("exam_doexam", options, ""));
                break;
            case R.id.tv_left_bottom:
                run("data.cover.btn_left");
                break;
            case R.id.tv_right_bottom:
                run("data.cover.btn_right");
                break;
        }
    }

    /**
     * Reads cmdType and param under button + ".cmd_click" and hands them to the Pdu command
     * runner, e.g. "data.cover.btn_right" reads data.cover.btn_right.cmd_click.cmdType.
     */
    private void run(String button) {
        Pdu.cmd.run(this, JsonUtil.getJsonData(unitJsonObj, button + ".cmd_click.cmdType"),
                JsonUtil.getJsonData(unitJsonObj, button + ".cmd_click.param"));
    }
}
