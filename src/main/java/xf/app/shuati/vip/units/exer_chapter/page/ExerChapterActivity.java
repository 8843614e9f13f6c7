/*
 * Lists a question set's chapters and their sections and opens exer_doexercise for the one picked.
 * onConstructUnitData reads the texts and back command from the unit data and takes the set no
 * from constructParam. It then loads the chapter list for that no and fills the header totals and
 * the list adapter. The chapters field keeps the list so the group, child and header clicks can
 * map positions back to nos. Adapter rows are built in the same order as chapters, which is what
 * makes groupPosition a valid index.
 */
package xf.app.shuati.vip.units.exer_chapter.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 章节列表 (exer_chapter, constructParam {"no"}): the question set's chapters and sections with
 * their progress; a chapter without sections or a section opens its practice, the header goes on
 * with the first chapter not finished.
 */
public class ExerChapterActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener {

    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.ll_topbar_Left)
    LinearLayout llTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_topbar_middle)
    ImageView ivTopbarMiddle;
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
    @BindView(R.id.ll_header_container)
    LinearLayout llHeaderContainer;
    @BindView(R.id.expand_list_view)
    ExpandableListView expandListView;
    @BindView(R.id.exer_chapter_container)
    LinearLayout exerChapterContainer;
    @BindView(R.id.chapter_label)
    TextView chapterLabel;
    @BindView(R.id.chapter_sublabel)
    TextView chapterSublabel;
    @BindView(R.id.ll_middle_type1)
    LinearLayout llMiddleType1;
    @BindView(R.id.ll_middle_type2)
    LinearLayout llMiddleType2;
    @BindView(R.id.blank_line_topline)
    View spaceBlockTopline;
    @BindView(R.id.blank_line)
    View spaceBlock;
    @BindView(R.id.blank_line_underline)
    View spaceBlockUnderline;

    /**
     * The command and param of the topbar's left button, stored at construct time and run when
     * back is tapped.
     */
    private String backCmd;
    private String backParam;
    /**
     * The message shown when the header is tapped and no chapter has questions left.
     */
    private String textAllDone;
    /**
     * Starts empty, so a click before construction finds no chapters. It is replaced in
     * onConstructUnitData and indexed in list order by the click listeners.
     */
    private List<QVArrangeBean> chapters = new ArrayList<>();

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exer_chapter;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
        exerChapterContainer.setBackgroundColor(Style.white1);
        barLayout.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        topbarUnderline.setBackgroundColor(Style.gray4);
        // Only the plain title style is used. The right slot is INVISIBLE rather than GONE, so it
        // still takes its space in the layout.
        llMiddleType1.setVisibility(View.VISIBLE);
        llMiddleType2.setVisibility(View.GONE);
        llTopbarRight.setVisibility(View.INVISIBLE);
        llHeaderContainer.setBackgroundColor(Style.themeA1);
        chapterLabel.setTextColor(Style.white1);
        chapterLabel.setTextSize(SkbApp.style.fontsize(36, false));
        chapterSublabel.setTextColor(Style.white1);
        chapterSublabel.setTextSize(SkbApp.style.fontsize(26, false));
        spaceBlockTopline.setBackgroundColor(Style.gray4);
        spaceBlock.setBackgroundColor(Style.gray6);
        spaceBlockUnderline.setBackgroundColor(Style.gray4);
        // Both listeners are this activity, and the positions they receive index into chapters.
        expandListView.setOnGroupClickListener(this);
        expandListView.setOnChildClickListener(this);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
        JSONObject unitJsonObj = JsonUtil.toJSONObject(unitData);
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        backCmd = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.cmd_click.param");
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(JsonUtil.getJsonData(unitJsonObj, "data.topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        textAllDone = JsonUtil.getJsonData(unitJsonObj, "data.header.text_alldone");

        // The set no comes from the constructParam JSON, e.g. {"no":"12"} gives "12". It keys both
        // the chapter list and the name at p.question_set.12.name.
        String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
        chapters = CommonUtil.getQVArrangeList(no);
        chapterLabel.setText(Pdu.dp.get("p.question_set." + no + ".name"));
        // done and total are summed over all chapters for the header line, e.g. chapters at 3/10
        // and 0/5 give text_done followed by "3/15".
        int done = 0;
        int total = 0;
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (QVArrangeBean chapter : chapters) {
            done += chapter.done;
            total += chapter.questiontotal;
            // The keys "name" and "info" must match the from-array given to the adapter below.
            Map<String, String> group = new HashMap<>();
            group.put("name", chapter.name);
            group.put("info", chapter.done + "/" + chapter.questiontotal);
            groupData.add(group);
            List<Map<String, String>> children = new ArrayList<>();
            // A chapter without sections still gets an empty child list, so childData stays
            // index-aligned with groupData.
            if (chapter.child != null) {
                for (QVArrangeBean.ChildBean childBean : chapter.child) {
                    Map<String, String> child = new HashMap<>();
                    child.put("name", childBean.name);
                    children.add(child);
                }
            }
            childData.add(children);
        }
        chapterSublabel.setText(JsonUtil.getJsonData(unitJsonObj, "data.header.text_done") + done + "/" + total);
        // SimpleExpandableListAdapter maps each group's name and info to text1 and text2 of the
        // two-line item, and each child's name to text1 of the one-line item.
        expandListView.setAdapter(new SimpleExpandableListAdapter(this,
                groupData, android.R.layout.simple_expandable_list_item_2, new String[]{"name", "info"},
                new int[]{android.R.id.text1, android.R.id.text2},
                childData, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
    }

    @Override
    public void reload(String options) {
    }

    @OnClick({R.id.ll_topbar_Left, R.id.ll_header_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                Pdu.cmd.run(this, backCmd, backParam);
                break;
            case R.id.ll_header_container:
                // Goes on with the first chapter, in list order, whose done is below
                // questiontotal. It opens that chapter's own no if it has no sections, else the no
                // of its first section.
                for (QVArrangeBean chapter : chapters) {
                    if (chapter.done < chapter.questiontotal) {
                        openExercise(chapter.child == null || chapter.child.isEmpty() ? chapter.no : chapter.child.get(0).no);
                        return;
                    }
                }
                // Reached only when every chapter has done at or above questiontotal, or when
                // there are no chapters.
                Alert.open(textAllDone);
                break;
        }
    }

    /**
     * A chapter with sections expands; one without opens its practice.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        QVArrangeBean chapter = chapters.get(groupPosition);
        if (chapter.child != null && !chapter.child.isEmpty()) {
            // Returning false lets ExpandableListView expand or collapse the group itself.
            // Returning true below consumes the click, so a chapter without sections never
            // toggles.
            return false;
        }
        openExercise(chapter.no);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only chapters with sections have child rows, and childPosition follows the order of
        // chapter.child.
        openExercise(chapters.get(groupPosition).child.get(childPosition).no);
        return true;
    }

    /**
     * Chapter nos and section nos are both sent as qvid, in constructParam {"qvid": qvid}.
     */
    private void openExercise(String qvid) {
        JSONObject constructParam = new JSONObject();
        constructParam.put("qvid", qvid);
        JSONObject options = new JSONObject();
        options.put("constructParam", constructParam);
        Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson("exer_doexercise", options, ""));
    }
}
