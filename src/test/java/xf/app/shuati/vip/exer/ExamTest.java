/*
 * Checks the exam cover page and the chapter list by opening them through the app's own openUnit
 * path, with a Server started in each test and stopped after it. openExam starts the server, opens
 * the exam_doexam unit with a no parameter and waits until the content text is filled, so the
 * assertions only run once the data has been bound. The chapter test clicks through to practice
 * and reads the BaseUnit in the started intent to see which qvid it would open. The open, text and
 * laidOut helpers come from ExerciseTest.
 */
package xf.app.shuati.vip.exer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.TestSupport;
import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.exam_doexam.page.activity.ExamCoverActivity;
import xf.app.shuati.vip.units.exer_chapter.page.ExerChapterActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.idle;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;
import static xf.app.shuati.vip.exer.ExerciseTest.laidOut;
import static xf.app.shuati.vip.exer.ExerciseTest.open;
import static xf.app.shuati.vip.exer.ExerciseTest.text;

/**
 * The cover of exam 9011 of the seed and the chapter list of question set 101.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Every test assigns this before opening a page, so stop always has a started server to stop.
     */
    private Server server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The number is spliced into the JSON unescaped, so a value such as 9011 becomes
     * {"no":"9011"}; it must not contain a quote.
     */
    private ExamCoverActivity openExam(String no) throws Exception {
        server = startServer();
        ExamCoverActivity exam = open("exam_doexam", "{\"no\":\"" + no + "\"}", ExamCoverActivity.class);
        // A non-empty tv_content shows that the cover's data has arrived; without this wait the
        // checks below would read empty views.
        waitFor(() -> text(exam.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        return exam;
    }

    /** A click on a view bound by ButterKnife, which takes the next click once the looper ran. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    @Test
    public void coverShowsTheExamAndOpensTheNext() throws Exception {
        ExamCoverActivity exam = openExam("9011");
        View root = exam.getWindow().getDecorView();
        assertEquals("行测模拟卷（一）", text(root, R.id.tv_content));
        assertEquals("考试时长：30 分钟", text(root, R.id.tv_exam_time));
        assertEquals("1024 人已参加", text(root, R.id.tv_canyu_num));
        assertEquals("上次得分：5 / 7", text(root, R.id.tv_schedule));
        assertEquals("开始考试", text(root, R.id.tv_right_bottom));
        TableLayout table = (TableLayout) root.findViewById(R.id.table);
        // Three rows are expected, and the first cell of the third row is read to pin down the row
        // order.
        assertEquals(3, table.getChildCount());
        assertEquals("数量关系", ((TextView) ((ViewGroup) table.getChildAt(2)).getChildAt(0)).getText().toString());

        click(root, R.id.tv_next_exam);
        // The activity that the next-exam click started is built as the second cover, and its
        // content is awaited separately.
        ExamCoverActivity second = TestSupport.next(exam, ExamCoverActivity.class);
        waitFor(() -> "行测模拟卷（二）".equals(text(second.getWindow().getDecorView(), R.id.tv_content)));
        // Unlike the first cover, the second one hides both the next-exam link and the progress
        // block.
        assertEquals(View.GONE, second.findViewById(R.id.tv_next_exam).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void unknownExamAlerts() throws Exception {
        server = startServer();
        // The unknown number 0 opens no page worth checking, so the only outcome tested is the
        // toast, which waitFor polls.
        open("exam_doexam", "{\"no\":\"0\"}", ExamCoverActivity.class);
        waitFor(() -> "没有这场考试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chapterListOpensPractice() throws Exception {
        server = startServer();
        ExerChapterActivity chapters = open("exer_chapter", "{\"no\":\"101\"}", ExerChapterActivity.class);
        View root = chapters.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.chapter_label).length() > 0);
        assertEquals("行测专项题库", text(root, R.id.chapter_label));
        // The label is built from the done and total counts of the whole set: 11 of 19.
        assertEquals("已做 11/19", text(root, R.id.chapter_sublabel));

        // the first chapter not finished: 1011 (7 of 9 done)
        click(root, R.id.ll_header_container);
        // The click records a started activity without running it; its intent carries the BaseUnit
        // under the unit extra, and constructParam is JSON holding the qvid.
        BaseUnit unit = shadowOf(chapters).getNextStartedActivity().getParcelableExtra("unit");
        assertEquals("exer_doexercise", unit.unitKey);
        assertEquals("1011", JSONObject.parseObject(unit.constructParam).getString("qvid"));

        // chapter 1012 has sections: it expands, its second section opens
        ExpandableListView list = laidOut((ExpandableListView) root.findViewById(R.id.expand_list_view));
        // Row 1 is chapter 1012, and the click expands it. The 4 rows that follow are 1011, 1012
        // and its two sections, so position 3 is the second section, qvid 10122.
        list.performItemClick(list.getChildAt(1), 1, 0);
        laidOut(list);
        assertEquals(4, list.getCount());
        list.performItemClick(list.getChildAt(3), 3, 0);
        unit = shadowOf(chapters).getNextStartedActivity().getParcelableExtra("unit");
        assertEquals("10122", JSONObject.parseObject(unit.constructParam).getString("qvid"));
    }
}
