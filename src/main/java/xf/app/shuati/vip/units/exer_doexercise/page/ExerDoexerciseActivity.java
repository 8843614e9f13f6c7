/*
 * Runs a chapter practice in two ViewPagers: vpExer walks the pages built from the construct
 * reply, and vpParse reviews one group's wrong answers in its place. Fragments call the public
 * methods to read page data, record and read answers, move on, list groups with states, jump to a
 * question, open the review and keep notes. Pages live in uiDataList as JSON text and are parsed
 * again on every read. So a change sticks only when new text is set back, as keepNote and the note
 * refresh do with withItem. Question numbers link answers, groups and pages.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExercisePagerAdapter;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerciseParsePagerAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 章节练习: the pages of the chapter (cover, group covers, questions, summary) come from the
 * server's construct reply (rt.d.ui); the answers stay on this page. A summary's wrong-answer link
 * shows that group's wrong questions in the review pager over the practice pager.
 */
public class ExerDoexerciseActivity extends BaseActivity {

    private ImageView ivTopbarLeft;
    private TextView tvTopbarTitle;
    private ViewPager vpExer;
    private ViewPager vpParse;
    /**
     * Kept so the topbar title can be restored when leaving the review pager.
     */
    private String title;
    private String backCmd;
    private String backParam;
    /**
     * One JSON text per page: {"uiList":[{"type":1..4, ...}]}.
     */
    private final List<String> uiDataList = new ArrayList<>();
    /**
     * The chosen option letter per question number (uiList[0].index).
     */
    private final Map<Integer, String> answers = new HashMap<>();

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exer_doexercise;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ivTopbarLeft = (ImageView) view.findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        vpExer = (ViewPager) view.findViewById(R.id.vp_exer);
        vpParse = (ViewPager) view.findViewById(R.id.vp_parse);
        view.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        view.findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Topbar back goes through onBackPressed, so it closes the review pager before it
                // leaves the page.
                onBackPressed();
            }
        });
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject rt = JsonUtil.toJSONObject(serverResData).getJSONObject("rt");
        // The reply has the same {rt:{s, d}} shape; on failure only d.msg is shown and no pages
        // are built.
        if (!rt.getBooleanValue("s")) {
            Alert.open(rt.getJSONObject("d").getString("msg"));
            return;
        }
        JSONObject unitJsonObj = JsonUtil.toJSONObject(unitData);
        title = JsonUtil.getJsonData(unitJsonObj, "data.topbar.title");
        backCmd = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.param");
        String backIcon = SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.icon"));
        CommonUtil.bindImgWithColor(backIcon, Style.gray2, ivTopbarLeft);
        tvTopbarTitle.setText(title);

        // Clearing first means a later construct replaces the pages and drops earlier answers
        // instead of adding to them.
        uiDataList.clear();
        answers.clear();
        JSONArray ui = rt.getJSONObject("d").getJSONArray("ui");
        for (int i = 0; i < ui.size(); i++) {
            // Each ui entry is stored as its own JSON text, one per page, in reply order.
            uiDataList.add(ui.getJSONObject(i).toJSONString());
        }
        vpExer.setAdapter(new ExercisePagerAdapter(getSupportFragmentManager(), uiDataList));
    }

    @Override
    public void reload(String options) {
    }

    /**
     * The first uiList entry of page i.
     */
    public JSONObject getPageData(int i) {
        // A fresh object is parsed on each call, so editing the result alone leaves uiDataList
        // unchanged.
        return JsonUtil.toJSONObject(uiDataList.get(i)).getJSONArray("uiList").getJSONObject(0);
    }

    /**
     * Keeps a note of others (position in the page's notes.others) as the server's like left it.
     */
    public void keepNote(int page, int position, NoteBean note) {
        // The notes object is changed on a parsed copy and then written back through withItem;
        // position must already exist in notes.others, because set replaces an entry.
        JSONObject notes = getPageData(page).getJSONObject("notes");
        notes.getJSONArray("others").set(position, note);
        uiDataList.set(page, withItem(uiDataList.get(page), "notes", notes));
    }

    public String getAnswer(int index) {
        // Returns null when the question has no answer yet, and getGroups reads that as state 0.
        return answers.get(index);
    }

    public void answer(int index, String option) {
        // A later answer for the same number replaces the earlier one.
        answers.put(index, option);
    }

    /**
     * Shows the next page.
     */
    public void next() {
        // ViewPager clamps an index past the last page, so on the last page this stays where it
        // is.
        vpExer.setCurrentItem(vpExer.getCurrentItem() + 1);
    }

    /**
     * The groups of the chapter with each question's state (0 not answered, 1 right, 2 wrong).
     */
    public List<ExerGroupBean> getGroups() {
        // The groups are rebuilt from the pages on each call, so their states always reflect the
        // current answers.
        List<ExerGroupBean> groups = groupsOf(uiDataList);
        for (ExerGroupBean group : groups) {
            for (ExerGroupBean.QuestionBean q : group.questionListInfo) {
                // The question number is startIndex + groupQuestionIndex, e.g. the second question
                // of a group after 4 earlier questions is 4 + 1 = 5.
                int index = q.startIndex + q.groupQuestionIndex;
                String mine = answers.get(index);
                // State is 1 when the stored letter equals the page's answer as a string, 2 for
                // any other stored value, and 0 when nothing is stored.
                q.answerStatusCode = mine == null ? 0 : mine.equals(getPageData(pageOf(uiDataList, index)).getString("answer")) ? 1 : 2;
            }
        }
        return groups;
    }

    /**
     * Opens the page of the question at position in the group.
     */
    public void showQuestion(int groupIndex, int position) {
        // The groups are rebuilt only to turn the position into a question number; states are not
        // needed here.
        ExerGroupBean.QuestionBean q = groupsOf(uiDataList).get(groupIndex).questionListInfo.get(position);
        vpExer.setCurrentItem(pageOf(uiDataList, q.startIndex + q.groupQuestionIndex));
    }

    /**
     * Shows the wrong questions of the group, each with the user's answer, in the review pager.
     */
    public void showParse(int groupIndex) {
        // Only questions in state 2 go into the review. Each gets a copy of its page text with
        // mine set to the stored letter, and uiDataList itself is not changed.
        List<String> parseList = new ArrayList<>();
        for (ExerGroupBean.QuestionBean q : getGroups().get(groupIndex).questionListInfo) {
            if (q.answerStatusCode == 2) {
                int index = q.startIndex + q.groupQuestionIndex;
                parseList.add(withItem(uiDataList.get(pageOf(uiDataList, index)), "mine", answers.get(index)));
            }
        }
        vpParse.setAdapter(new ExerciseParsePagerAdapter(getSupportFragmentManager(), parseList, groupIndex));
        // The review pager replaces the practice pager and the title switches; onBackPressed
        // undoes all three.
        vpParse.setVisibility(View.VISIBLE);
        vpExer.setVisibility(View.GONE);
        tvTopbarTitle.setText(text(this, "data.summary.wrong_title"));
    }

    @Override
    public void onBackPressed() {
        // Back first closes the review, if it is showing, and restores the practice title; only
        // when no review is shown does it run the unit's back command.
        if (vpParse.getVisibility() == View.VISIBLE) {
            vpParse.setVisibility(View.GONE);
            vpExer.setVisibility(View.VISIBLE);
            tvTopbarTitle.setText(title);
        } else {
            Pdu.cmd.run(this, backCmd, backParam);
        }
    }

    /**
     * A note was written (request 7) or the note list was seen (request 9): the question's notes
     * are fetched again and its pages refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests 7 and 9 with RESULT_OK refresh the notes, and data carries the question id
        // as the extra qId.
        if ((requestCode == 7 || requestCode == 9) && resultCode == RESULT_OK) {
            final String qId = data.getStringExtra("qId");
            JSONObject param = new JSONObject();
            param.put("q_id", qId);
            param.put("limit", 2);
            // The request goes out under this unit's key with action get_notes and the parameters
            // as JSON text.
            new Api(unit.unitKey, "get_notes", param.toJSONString(), new ApiCallBack() {
                @Override
                public void onResponse(String success_result, boolean dp_isupdated) {
                    JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                    if (!rt.getBooleanValue("s")) {
                        Alert.open(rt.getJSONObject("d").getString("msg"));
                        return;
                    }
                    // Every page whose qid matches gets the reply's d as its notes, so all pages
                    // of that question stay in step.
                    for (int i = 0; i < uiDataList.size(); i++) {
                        if (qId.equals(getPageData(i).getString("qid"))) {
                            uiDataList.set(i, withItem(uiDataList.get(i), "notes", rt.getJSONObject("d")));
                        }
                    }
                    // Each live question fragment then redraws its notes from the updated pages.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof ExerDoexerciseParentFragmentExer) {
                            ((ExerDoexerciseParentFragmentExer) fragment).showNotes();
                        }
                    }
                }

                @Override
                public void onError(String failed_result) {
                    Alert.open(failed_result);
                }
            }, this).request();
        }
    }

    /**
     * The groups of the pages: each group cover (type 2) starts a group, each question (type 3)
     * joins the last group; states are left at 0.
     */
    private static List<ExerGroupBean> groupsOf(List<String> pages) {
        List<ExerGroupBean> groups = new ArrayList<>();
        // count is the number of question pages seen so far, counted from 0 in page order.
        int count = 0;
        for (String page : pages) {
            JSONObject item = JsonUtil.toJSONObject(page).getJSONArray("uiList").getJSONObject(0);
            int type = item.getIntValue("type");
            if (type == 2) {
                ExerGroupBean group = new ExerGroupBean();
                group.groupTitle = item.getString("title");
                groups.add(group);
            } else if (type == 3) {
                // A group cover must come before the first question page, since each question
                // joins the latest group.
                ExerGroupBean group = groups.get(groups.size() - 1);
                ExerGroupBean.QuestionBean q = new ExerGroupBean.QuestionBean();
                q.groupQuestionIndex = group.questionListInfo.size();
                // startIndex is the number of questions before the group. E.g. the group's third
                // question (groupQuestionIndex 2), reached when count is 7, gets 7 - 2 = 5, and 5
                // + 2 gives back its number 7.
                q.startIndex = count - q.groupQuestionIndex;
                group.questionListInfo.add(q);
                count++;
            }
        }
        return groups;
    }

    /**
     * The page of question number index.
     */
    private static int pageOf(List<String> pages, int index) {
        // A linear scan that returns the first question page whose index matches, or -1 when none
        // matches.
        for (int i = 0; i < pages.size(); i++) {
            JSONObject item = JsonUtil.toJSONObject(pages.get(i)).getJSONArray("uiList").getJSONObject(0);
            if (item.getIntValue("type") == 3 && item.getIntValue("index") == index) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The page text with uiList[0].key set to value.
     */
    private static String withItem(String page, String key, Object value) {
        JSONObject pageJsonObj = JsonUtil.toJSONObject(page);
        // Only the first uiList entry is changed; the rest of the page is written out again as it
        // was parsed.
        pageJsonObj.getJSONArray("uiList").getJSONObject(0).put(key, value);
        return pageJsonObj.toJSONString();
    }

    /**
     * A text of the page's unit data, e.g. "data.question.text_answer".
     */
    public static String text(Activity activity, String path) {
        // Reads the unit data from unitDataUpdatdPack, parsed on each call, so activity must be a
        // BaseUnitActivity.
        return JsonUtil.getJsonData(JsonUtil.toJSONObject(((BaseUnitActivity) activity).unit.unitDataUpdatdPack), path);
    }
}
