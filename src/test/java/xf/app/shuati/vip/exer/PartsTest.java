/*
 * Renders parts of the exam and practice screens without their host pages, by feeding them data
 * built in the test. One BaseUnitActivity built by Robolectric is the context of every part, and a
 * RecyclerView with a LinearLayoutManager is the parent for view holders; JUnit creates both again
 * for each test method. Adapters are driven by calling onCreateViewHolder and onBindViewHolder
 * directly, while the exam pagers are set on a ViewPager that showPager makes the activity's
 * content. The answer sheet is checked in both its submit and parse modes.
 */
package xf.app.shuati.vip.exer;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.model.PointBean;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.viewholder.UserNoteChapterViewHolder;
import xf.app.shuati.vip.units.exam_doexam.Exam_doexam;
import xf.app.shuati.vip.units.exam_doexam.adapter.ExamAnswerAdapter;
import xf.app.shuati.vip.units.exam_doexam.adapter.ExamGroupGridViewAdapter;
import xf.app.shuati.vip.units.exam_doexam.adapter.page.ExamDoPagerAdapter;
import xf.app.shuati.vip.units.exam_doexam.adapter.page.ExamParsePagerAdapter;
import xf.app.shuati.vip.units.exer_doexercise.adapter.CorrectionAdapter;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerGroupGridViewAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.CorrectionBean;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static xf.app.shuati.vip.exer.ExerciseTest.cellColor;
import static xf.app.shuati.vip.exer.ExerciseTest.page;
import static xf.app.shuati.vip.exer.ExerciseTest.text;

/**
 * Parts with no host render from data: the exam's pagers and answer sheet,
 * CorrectionAdapter/CorrectionViewHolder and UserNoteChapterViewHolder.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * Built through its whole create-to-resume setup, so it can host fragments and views.
     */
    private final BaseUnitActivity activity = Robolectric.buildActivity(BaseUnitActivity.class).setup().get();
    /**
     * Only a parent for inflating and binding view holders; it is never shown.
     */
    private final RecyclerView parent = new RecyclerView(activity);

    {
        // Runs after both field initializers, so parent already exists here.
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Test
    public void correctionRowShowsItsTextAndTicksItsBean() {
        CorrectionAdapter adapter = new CorrectionAdapter(activity);
        // A one-element array so the lambda can record the value it was given.
        boolean[] told = new boolean[1];
        adapter.setCheckedChangedListener((buttonView, isChecked) -> told[0] = isChecked);
        CorrectionBean bean = new CorrectionBean();
        bean.text = "答案有误";
        adapter.add(bean);
        // View type 0; the holder is cast because onBindViewHolder takes a BaseViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((BaseViewHolder) holder, 0);
        CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
        assertEquals("答案有误", checkbox.getText().toString());
        // One click both sets the bean's isChecked and reaches the listener with true.
        checkbox.performClick();
        assertTrue(bean.isChecked);
        assertTrue(told[0]);
    }

    private static PointBean point(String name, boolean isEnd) {
        PointBean bean = new PointBean();
        bean.name = name;
        bean.isEnd = isEnd;
        bean.comprehensive = new PointBean.ComprehensiveBean();
        // allNoted and allWrong differ, so each holder kind shows which one it reads: mynote shows
        // 5 and wrong shows 2.
        bean.comprehensive.allNoted = 5;
        bean.comprehensive.allWrong = 2;
        return bean;
    }

    @Test
    public void noteChapterRowShowsTheCountOfItsKind() {
        UserNoteChapterViewHolder mynote = new UserNoteChapterViewHolder(parent, activity, "mynote");
        mynote.setData(point("言语理解", true));
        assertEquals("言语理解", text(mynote.itemView, R.id.title));
        assertEquals("5", text(mynote.itemView, R.id.tv_count));
        // isEnd true makes the bottom line INVISIBLE, and false leaves it VISIBLE.
        assertEquals(View.INVISIBLE, mynote.itemView.findViewById(R.id.bottom_line).getVisibility());

        UserNoteChapterViewHolder wrong = new UserNoteChapterViewHolder(parent, activity, "wrong");
        wrong.setData(point("数量关系", false));
        assertEquals("2", text(wrong.itemView, R.id.tv_count));
        assertEquals(View.VISIBLE, wrong.itemView.findViewById(R.id.bottom_line).getVisibility());
    }

    /** A pager of the activity showing the adapter's pages; the exam's texts come from the seed's unit data. */
    private void showPager(PagerAdapter adapter) throws Exception {
        // The unit's data is read from stubs/seed/exer.json, relative to the working directory,
        // and stored as the JSON string of units.exam_doexam.
        activity.unit = new Exam_doexam();
        activity.unit.unitDataUpdatdPack = JSONObject.parseObject(new String(Files.readAllBytes(Paths.get("stubs/seed/exer.json")), "UTF-8"))
                .getJSONObject("units").getString("exam_doexam");
        ViewPager vp = new ViewPager(activity);
        // Given the vp_exer id because page() finds the pager by that id.
        vp.setId(R.id.vp_exer);
        // Replacing the content view drops any pager from an earlier call, so the second showPager
        // shows only the new adapter.
        activity.setContentView(vp);
        vp.setAdapter(adapter);
    }

    @Test
    public void examPagesShowTheQuestionAndAfterHandInTheScore() throws Exception {
        // type 2 is a cover page with defen and zongfen; type 3 is a question with its answer and
        // the user's choice under mine.
        String cover = "{\"uiList\":[{\"type\":2,\"title\":\"常识判断\",\"desc\":\"共 2 题\",\"label\":\"常识判断\",\"defen\":2,\"zongfen\":4}]}";
        String question = "{\"uiList\":[{\"type\":3,\"index\":1,\"stem\":\"一年有几个季度\",\"options\":[\"3\",\"4\"],\"answer\":\"B\",\"analysis\":\"四个季度。\",\"mine\":\"A\"}]}";
        showPager(new ExamDoPagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(cover, question)));
        assertEquals("共 2 题", text(page(activity, R.id.vp_exer, 0), R.id.tv_desc));
        View q = page(activity, R.id.vp_exer, 1);
        // index 1 is shown as "2.", so the number shown is index plus one.
        assertEquals("2. 一年有几个季度", text(q, R.id.tv_stem));
        // The exam page hides the result until the exam is handed in.
        assertEquals(View.GONE, q.findViewById(R.id.tv_result).getVisibility());

        showPager(new ExamParsePagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(cover, question)));
        // The parse pager's cover turns defen 2 and zongfen 4 into the score line, and its
        // question shows right answer B against the chosen A.
        assertEquals("得分：2 / 4", text(page(activity, R.id.vp_exer, 0), R.id.tv_desc));
        assertEquals("正确答案：B    你的答案：A", text(page(activity, R.id.vp_exer, 1), R.id.tv_result));
    }

    @Test
    public void groupGridsCountTheListGivenLast() {
        List<ExerGroupBean.QuestionBean> one = Collections.singletonList(new ExerGroupBean.QuestionBean());
        List<ExerGroupBean.QuestionBean> three = Collections.nCopies(3, new ExerGroupBean.QuestionBean());
        // The exam adapter gets three questions in its constructor and one through setGridData;
        // the exercise adapter below gets them the other way round.
        ExamGroupGridViewAdapter exam = new ExamGroupGridViewAdapter(activity, R.layout.item_grid_group, three, "submit");
        exam.setGridData(one);
        // Both counts follow the list given to setGridData: 1 here and 3 for the exercise adapter.
        assertEquals(1, exam.getCount());
        ExerGroupGridViewAdapter exer = new ExerGroupGridViewAdapter(activity, R.layout.item_grid_group, one);
        exer.setGridData(three);
        assertEquals(3, exer.getCount());
    }

    /** The answer sheet's row of a group of two questions (numbers 1 and 2; right and wrong). */
    private View answerRow(String action) {
        ExerGroupBean group = new ExerGroupBean();
        for (int i = 0; i < 2; i++) {
            ExerGroupBean.QuestionBean q = new ExerGroupBean.QuestionBean();
            // startIndex 1 with groupQuestionIndex 0 and 1 gives cells numbered 1 and 2.
            q.startIndex = 1;
            q.groupQuestionIndex = i;
            group.questionListInfo.add(q);
        }
        ExamAnswerAdapter adapter = new ExamAnswerAdapter(activity, Arrays.asList("0", "1", "2"), action);
        adapter.add(group);
        // Holder and binding go through the adapter as RecyclerView would, with view type 0.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    @Test
    public void answerSheetHidesRightAndWrongOnSubmit() {
        View row = answerRow("submit");
        // In submit mode both cells are blue1 and the wrong-answer link is INVISIBLE, so right and
        // wrong stay hidden.
        assertEquals(Style.blue1, cellColor(row, 0));
        assertEquals(Style.blue1, cellColor(row, 1));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_wrong_parse).getVisibility());

        row = answerRow("parse");
        // In parse mode the same cells show green1 for right and red1 for wrong, and the link is
        // shown.
        assertEquals(Style.green1, cellColor(row, 0));
        assertEquals(Style.red1, cellColor(row, 1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_wrong_parse).getVisibility());
    }
}
