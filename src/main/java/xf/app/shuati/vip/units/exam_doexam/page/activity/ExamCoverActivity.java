package xf.app.shuati.vip.units.exam_doexam.page.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.exam_doexam.adapter.ExamAnswerAdapter;
import xf.app.shuati.vip.units.exam_doexam.adapter.page.ExamDoPagerAdapter;
import xf.app.shuati.vip.units.exam_doexam.adapter.page.ExamParsePagerAdapter;
import xf.app.shuati.vip.units.exam_doexam.viewholder.ExamAnswerViewHolder;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.TableView;
import xf.app.shuati.vip.widgets.switchbutton.SwitchButton;

import static xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity.groupsOf;
import static xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity.pageOf;
import static xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity.statusCode;
import static xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity.withItem;

/**
 * 考试封面 (exam_doexam): the exam's facts from the server; "start" shows the paper
 * (ExamDoPagerAdapter), the top-right button the answer sheet. Before hand-in the sheet shows only
 * answered or not ("submit"); handing in scores the paper and shows the review
 * (ExamParsePagerAdapter) with right and wrong on the sheet.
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

    private View svCover;
    private ViewPager vpExam;
    private ViewPager vpExamParse;
    private View llAnswerSheet;
    private RecyclerView rvAnswer;
    private TextView tvSubmit;
    private String backCmd;
    private String backParam;
    private String nextNo;
    /**
     * One JSON text per page of the paper: group covers (type 2) and questions (type 3).
     */
    private final List<String> uiDataList = new ArrayList<>();
    /**
     * The chosen option letter per question number.
     */
    private final Map<Integer, String> answers = new HashMap<>();
    private boolean submitted;

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_cover;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
        svCover = view.findViewById(R.id.sv_cover);
        vpExam = (ViewPager) view.findViewById(R.id.vp_exam);
        vpExamParse = (ViewPager) view.findViewById(R.id.vp_exam_parse);
        llAnswerSheet = view.findViewById(R.id.ll_answer_sheet);
        rvAnswer = (RecyclerView) view.findViewById(R.id.rv_answer);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        view.setBackgroundColor(Style.white1);
        llAnswerSheet.setBackgroundColor(Style.white1);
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
        tvLeftBottom.setBackgroundColor(Style.white1);
        tvRightBottom.setTextColor(Style.white1);
        tvRightBottom.setBackgroundColor(Style.themeA1);
        tvSubmit.setTextColor(Style.white1);
        tvSubmit.setBackgroundColor(Style.themeA1);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject rt = JsonUtil.toJSONObject(serverResData).getJSONObject("rt");
        if (!rt.getBooleanValue("s")) {
            Alert.open(rt.getJSONObject("d").getString("msg"));
            return;
        }
        JSONObject unitJsonObj = JsonUtil.toJSONObject(unitData);
        JSONObject exam = rt.getJSONObject("d").getJSONObject("exam");
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        backCmd = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.param");
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_right.icon")), Style.gray2, ivTopbarRight);

        JSONObject cover = unitJsonObj.getJSONObject("data").getJSONObject("cover");
        tvContent.setText(exam.getString("title"));
        tvExamTime.setText(cover.getString("text_time") + exam.getString("time"));
        JSONArray table = exam.getJSONArray("table");
        String[][] rows = new String[table.size()][];
        for (int i = 0; i < table.size(); i++) {
            rows[i] = table.getJSONArray(i).toArray(new String[0]);
        }
        tableView.setData(rows);
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(cover.getString("block_icon")), Style.themeA1, ivBlock);
        tvBlockLabel.setText(cover.getString("block_label"));
        tvBlockDesc.setText(cover.getString("block_desc"));
        tvExplainTitle.setText(cover.getString("explain_title"));
        tvExplainContent.setText(exam.getString("explain"));
        tvLastTime.setText(cover.getString("text_last_time") + exam.getString("last_time"));
        tvCanyuNum.setText(exam.getString("canyu_num") + cover.getString("text_canyu"));
        nextNo = exam.getString("next");
        tvNextExam.setText(cover.getString("btn_next_exam"));
        tvNextExam.setVisibility(nextNo == null ? View.GONE : View.VISIBLE);
        tvLeftBottom.setText(cover.getString("btn_parse"));
        tvRightBottom.setText(cover.getString("btn_start"));
        tvSubmit.setText(cover.getString("btn_submit"));

        uiDataList.clear();
        JSONArray ui = rt.getJSONObject("d").getJSONArray("ui");
        for (int i = 0; i < ui.size(); i++) {
            uiDataList.add(ui.getJSONObject(i).toJSONString());
        }
        showCover();
    }

    @Override
    public void reload(String options) {
    }

    public String getAnswer(int index) {
        return answers.get(index);
    }

    public void answer(int index, String option) {
        answers.put(index, option);
    }

    @OnClick({R.id.ll_topbar_Left, R.id.ll_topbar_right, R.id.tv_next_exam, R.id.tv_left_bottom, R.id.tv_right_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                onBackPressed();
                break;
            case R.id.ll_topbar_right:
                if (llAnswerSheet.getVisibility() == View.VISIBLE) {
                    llAnswerSheet.setVisibility(View.GONE);
                } else {
                    showAnswerSheet();
                }
                break;
            case R.id.tv_next_exam:
                JSONObject constructParam = new JSONObject();
                constructParam.put("no", nextNo);
                JSONObject options = new JSONObject();
                options.put("constructParam", constructParam);
                Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson("exam_doexam", options, ""));
                break;
            case R.id.tv_left_bottom:
                if (submitted) {
                    showParse(0);
                }
                break;
            case R.id.tv_right_bottom:
                answers.clear();
                submitted = false;
                vpExam.setAdapter(new ExamDoPagerAdapter(getSupportFragmentManager(), uiDataList));
                show(vpExam);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Hands the paper in: scores it, shows the score on the cover, the review from the current page
     * and the sheet with right and wrong.
     */
    private void submit() {
        submitted = true;
        int score = 0;
        int total = 0;
        int right = 0;
        int count = 0;
        for (String page : uiDataList) {
            JSONObject q = JsonUtil.toJSONObject(page).getJSONArray("uiList").getJSONObject(0);
            if (q.getIntValue("type") == 3) {
                count++;
                total += q.getIntValue("score");
                if (statusCode(q, answers.get(q.getIntValue("index"))) == 1) {
                    right++;
                    score += q.getIntValue("score");
                }
            }
        }
        JSONObject cover = JsonUtil.toJSONObject(unit.unitDataUpdatdPack).getJSONObject("data").getJSONObject("cover");
        tvSchedule.setText(cover.getString("text_score") + score + " / " + total);
        tvUseTime.setText(cover.getString("text_right") + right + " / " + count);
        showParse(vpExam.getCurrentItem());
        showAnswerSheet();
    }

    /**
     * The review pager from page on: each question carries the user's answer (mine), each group
     * cover its label and points gained of its total.
     */
    private void showParse(int page) {
        List<String> parseList = new ArrayList<>();
        int defen = 0;
        int zongfen = 0;
        int cover = -1;
        for (String data : uiDataList) {
            JSONObject q = JsonUtil.toJSONObject(data).getJSONArray("uiList").getJSONObject(0);
            if (q.getIntValue("type") == 2) {
                if (cover >= 0) {
                    parseList.set(cover, withItem(withItem(parseList.get(cover), "defen", defen), "zongfen", zongfen));
                }
                cover = parseList.size();
                defen = 0;
                zongfen = 0;
                parseList.add(withItem(data, "label", q.getString("title")));
            } else {
                String mine = answers.get(q.getIntValue("index"));
                zongfen += q.getIntValue("score");
                defen += statusCode(q, mine) == 1 ? q.getIntValue("score") : 0;
                parseList.add(withItem(data, "mine", mine));
            }
        }
        if (cover >= 0) {
            parseList.set(cover, withItem(withItem(parseList.get(cover), "defen", defen), "zongfen", zongfen));
        }
        vpExamParse.setAdapter(new ExamParsePagerAdapter(getSupportFragmentManager(), parseList));
        vpExamParse.setCurrentItem(page);
        show(vpExamParse);
    }

    /**
     * The answer sheet: before hand-in ("submit") only answered or not, after it ("parse") right
     * and wrong; a cell opens its question, a wrong-answer link the group's first wrong question.
     */
    private void showAnswerSheet() {
        final List<ExerGroupBean> groups = groupsOf(uiDataList);
        List<String> answerCode = new ArrayList<>();
        for (String page : uiDataList) {
            JSONObject q = JsonUtil.toJSONObject(page).getJSONArray("uiList").getJSONObject(0);
            if (q.getIntValue("type") == 3) {
                answerCode.add(String.valueOf(statusCode(q, answers.get(q.getIntValue("index")))));
            }
        }
        ExamAnswerAdapter answerAdapter = new ExamAnswerAdapter(this, answerCode, submitted ? "parse" : "submit");
        answerAdapter.setGridItemOnClickListener(new ExamAnswerViewHolder.GridItemOnClickListener() {
            @Override
            public void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int adapterPosition) {
                ExerGroupBean.QuestionBean q = groups.get(adapterPosition).questionListInfo.get(position);
                llAnswerSheet.setVisibility(View.GONE);
                (submitted ? vpExamParse : vpExam).setCurrentItem(pageOf(uiDataList, q.startIndex + q.groupQuestionIndex));
            }
        });
        answerAdapter.setWrongParseOnClickListener(new ExamAnswerViewHolder.WrongParseOnClickListener() {
            @Override
            public void wrongParseOnClick(int adapterPosition) {
                for (ExerGroupBean.QuestionBean q : groups.get(adapterPosition).questionListInfo) {
                    if (q.answerStatusCode == 2) {
                        llAnswerSheet.setVisibility(View.GONE);
                        vpExamParse.setCurrentItem(pageOf(uiDataList, q.startIndex + q.groupQuestionIndex));
                        return;
                    }
                }
            }
        });
        answerAdapter.addAll(groups);
        rvAnswer.setAdapter(answerAdapter);
        tvSubmit.setVisibility(submitted ? View.GONE : View.VISIBLE);
        llAnswerSheet.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the cover, the paper or the review; the score appears on the cover once handed in.
     */
    private void show(View page) {
        svCover.setVisibility(page == svCover ? View.VISIBLE : View.GONE);
        vpExam.setVisibility(page == vpExam ? View.VISIBLE : View.GONE);
        vpExamParse.setVisibility(page == vpExamParse ? View.VISIBLE : View.GONE);
        llAnswerSheet.setVisibility(View.GONE);
        llTopbarRight.setVisibility(page == svCover ? View.INVISIBLE : View.VISIBLE);
        llSchedule.setVisibility(submitted ? View.VISIBLE : View.GONE);
        rlProgress.setVisibility(submitted ? View.VISIBLE : View.GONE);
        tvLeftBottom.setEnabled(submitted);
        tvLeftBottom.setTextColor(submitted ? Style.themeA1 : Style.gray3);
    }

    private void showCover() {
        show(svCover);
    }

    @Override
    public void onBackPressed() {
        if (llAnswerSheet.getVisibility() == View.VISIBLE) {
            llAnswerSheet.setVisibility(View.GONE);
        } else if (svCover.getVisibility() != View.VISIBLE) {
            showCover();
        } else {
            Pdu.cmd.run(this, backCmd, backParam);
        }
    }
}
