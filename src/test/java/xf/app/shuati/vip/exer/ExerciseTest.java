/*
 * Drives the practice page of a chapter end to end: opening it through openUnit, answering on the
 * ViewPager, reading the summary, reviewing wrong answers, and the notes shown under each
 * question. The static helpers are shared with the other tests in the package: open starts the app
 * and runs openUnit, laidOut forces a fixed-size measure and layout so list and grid children
 * exist, and page and row fetch a pager page or list row after such a layout. Each practice test
 * starts a Server with exer/data.json, and its store is read back to check what the page wrote.
 * Views are fetched again before each later use, because rows can be recreated between reads.
 */
package xf.app.shuati.vip.exer;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.net.liantigou.pdu.Pdu;
import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerMoreNoteActivity;
import xf.app.shuati.vip.units.exer_doexercise.page.WriteNoteActivity;
import xf.app.shuati.vip.utils.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.next;
import static xf.app.shuati.vip.TestSupport.startApp;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;

/**
 * Practice of chapter 1011 of the seed (groups 单选题 q1 q2, 判断题 q3; pages: cover,
 * group cover, q1, q2, group cover, q3, summary), with the user's own note of q2 from exer/data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseTest {

    /**
     * Set by every test before opening a page, and stopped after each one.
     */
    private Server server;

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the unit from the main page with the constructParam, as the app's rows do. */
    static <T extends Activity> T open(String unitKey, String constructParam, Class<T> page) {
        // The main page started here is the caller that openUnit runs against, and next then picks
        // up the page it started.
        Activity main = startApp();
        // constructParam must already be a JSON literal, because it is nested as is:
        // {"qvid":"1011"} becomes {"constructParam":{"qvid":"1011"}}.
        Pdu.cmd.run(main, "openUnit", CommonUtil.genClickEventJson(unitKey, "{\"constructParam\":" + constructParam + "}", ""));
        return next(main, page);
    }

    /**
     * An exact 1080 by 1920 measure and layout makes even an unattached view create and place its
     * children, which findViewHolderForAdapterPosition and getChildAt rely on. It returns the same
     * view so calls can be chained.
     */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * The id must name a TextView inside root; otherwise the cast or the null lookup throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of page position of the pager, shown. */
    static View page(Activity activity, int pagerId, int position) {
        ViewPager vp = (ViewPager) activity.findViewById(pagerId);
        // Jumping without a smooth scroll makes the change immediate, and the layout that follows
        // lets the pager create that page's view.
        vp.setCurrentItem(position, false);
        laidOut(activity.getWindow().getDecorView());
        // This relies on the adapter's getItem returning the fragment the pager already shows at
        // that position, since a new fragment would have no view.
        Fragment fragment = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(position);
        return fragment.getView();
    }

    static View row(View root, int recyclerId, int position) {
        // Laying out from the root makes the RecyclerView bind its visible rows; a row that is not
        // bound gives null here and the call throws.
        laidOut(root.getRootView());
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Text colour of a numbered cell of a summary or answer sheet row. */
    static int cellColor(View groupRow, int cell) {
        GridView grid = (GridView) groupRow.findViewById(R.id.grid_question_number);
        // Passing no view to reuse makes the adapter bind a fresh cell for that position, so the
        // colour read is what it sets for that question.
        return ((TextView) grid.getAdapter().getView(cell, null, grid).findViewById(R.id.tv_question_num)).getCurrentTextColor();
    }

    /**
     * Option 0 is the first radio child, shown as A.
     */
    static void choose(View questionPage, int option) {
        ((RadioGroup) questionPage.findViewById(R.id.rg_options)).getChildAt(option).performClick();
    }

    private ExerDoexerciseActivity openPractice() throws Exception {
        server = startServer("exer/data.json");
        ExerDoexerciseActivity practice = open("exer_doexercise", "{\"qvid\":\"1011\"}", ExerDoexerciseActivity.class);
        ViewPager vp = (ViewPager) practice.findViewById(R.id.vp_exer);
        // The pager's adapter is only set once the chapter's questions have come back, so its
        // count can't be read before this.
        waitFor(() -> vp.getAdapter() != null);
        return practice;
    }

    @Test
    public void pagesAndSummary() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        // In page order, index 2 is q1, 3 is q2, 4 the second group cover, 5 is q3 and 6 the
        // summary.
        assertEquals(7, ((ViewPager) practice.findViewById(R.id.vp_exer)).getAdapter().getCount());
        View cover = page(practice, R.id.vp_exer, 0);
        assertEquals("言语理解与表达", text(cover, R.id.tv_title));
        assertEquals("共 3 题", text(cover, R.id.tv_desc));
        // The start button moves the pager to item 1 by itself; no layout is needed for that.
        cover.findViewById(R.id.tv_start).performClick();
        assertEquals(1, ((ViewPager) practice.findViewById(R.id.vp_exer)).getCurrentItem());
        assertEquals("单选题", text(page(practice, R.id.vp_exer, 1), R.id.tv_title));

        View q1 = page(practice, R.id.vp_exer, 2);
        assertEquals("1. “未雨绸缪”的意思是", text(q1, R.id.tv_stem));
        assertEquals("A. 事先做好准备", ((TextView) ((RadioGroup) q1.findViewById(R.id.rg_options)).getChildAt(0)).getText().toString());
        // A is q1's right answer, so the result turns green1 and the other options are disabled,
        // which fixes the answer.
        choose(q1, 0);
        assertEquals("正确答案：A    你的答案：A", text(q1, R.id.tv_result));
        assertEquals(Style.green1, ((TextView) q1.findViewById(R.id.tv_result)).getCurrentTextColor());
        assertTrue(!((RadioGroup) q1.findViewById(R.id.rg_options)).getChildAt(1).isEnabled());
        View q2 = page(practice, R.id.vp_exer, 3);
        // A is wrong for q2, whose right answer is B, so its result turns red1.
        choose(q2, 0);
        assertEquals(Style.red1, ((TextView) q2.findViewById(R.id.tv_result)).getCurrentTextColor());

        View summary = page(practice, R.id.vp_exer, 6);
        assertEquals("完成练习", text(summary, R.id.tv_finish));
        View group1 = row(summary, R.id.rv_summary, 0);
        View group2 = row(summary, R.id.rv_summary, 1);
        assertEquals("单选题", text(group1, R.id.tv_group_title));
        // Cell colours on the summary: green1 for right (q1), red1 for wrong (q2), gray2 for
        // unanswered (q3).
        assertEquals(Style.green1, cellColor(group1, 0));
        assertEquals(Style.red1, cellColor(group1, 1));
        assertEquals(Style.gray2, cellColor(group2, 0));
        // Only the group holding a wrong answer shows the wrong-answer link.
        assertEquals(View.VISIBLE, group1.findViewById(R.id.tv_wrong_parse).getVisibility());
        assertEquals(View.INVISIBLE, group2.findViewById(R.id.tv_wrong_parse).getVisibility());

        GridView grid = (GridView) group2.findViewById(R.id.grid_question_number);
        laidOut(grid);
        // The first cell of the second group is q3, so the pager jumps to item 5.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(5, ((ViewPager) practice.findViewById(R.id.vp_exer)).getCurrentItem());
    }

    @Test
    public void wrongAnswerReview() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        // Same answers as above: q1 right and q2 wrong, which leaves one wrong question for
        // review.
        choose(page(practice, R.id.vp_exer, 2), 0);
        choose(page(practice, R.id.vp_exer, 3), 0);
        View summary = page(practice, R.id.vp_exer, 6);
        // The link opens vp_parse inside the same activity, not a new page.
        row(summary, R.id.rv_summary, 0).findViewById(R.id.tv_wrong_parse).performClick();

        ViewPager vpParse = (ViewPager) practice.findViewById(R.id.vp_parse);
        assertEquals(View.VISIBLE, vpParse.getVisibility());
        // One page, because only q2 was answered wrong.
        assertEquals(1, vpParse.getAdapter().getCount());
        assertEquals("错题解析", text(practice.getWindow().getDecorView(), R.id.tv_topbar_title));
        View parse = page(practice, R.id.vp_parse, 0);
        assertEquals("2. 下列词语书写正确的是", text(parse, R.id.tv_stem));
        assertEquals("正确答案：B    你的答案：A", text(parse, R.id.tv_result));
        assertEquals("解析：“厉”通“砺”。", text(parse, R.id.tv_analysis));

        // The first back only closes the review and brings back the practice pager; only the
        // second one finishes the activity.
        practice.onBackPressed();
        assertEquals(View.GONE, vpParse.getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.vp_exer).getVisibility());
        practice.onBackPressed();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void likeTakesTheCountFromTheServer() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        View q1 = page(practice, R.id.vp_exer, 2);
        // notes of q1: the first two of the others, the own placeholder, "more"
        assertEquals(4, ((RecyclerView) q1.findViewById(R.id.rv_note)).getAdapter().getItemCount());
        View note = row(q1, R.id.rv_note, 0);
        assertEquals("小王", text(note, R.id.tv_user_nick_name));
        // The like count of the first note before it is clicked.
        assertEquals("3", text(note, R.id.tv_thumbsup_sum));
        assertEquals("点击这里写下你的笔记", text(row(q1, R.id.rv_note, 2), R.id.tv_note_content));
        // The own-note placeholder has no like control to show.
        assertEquals(View.INVISIBLE, row(q1, R.id.rv_note, 2).findViewById(R.id.ll_thumbsup_container).getVisibility());

        note.findViewById(R.id.ll_thumbsup_container).performClick();
        // The row is fetched again while polling because it is rebound when the server's answer
        // arrives; 4 is the count stored by the server, checked below.
        waitFor(() -> "4".equals(text(row(q1, R.id.rv_note, 0), R.id.tv_thumbsup_sum)));
        assertEquals(Style.yellow1, ((TextView) row(q1, R.id.rv_note, 0).findViewById(R.id.tv_thumbsup_sum)).getCurrentTextColor());
        // The server keeps notes under exer.notes, keyed by question id; up is the like count.
        JSONArray notes = server.store().getJSONObject("exer").getJSONObject("notes").getJSONArray("q1");
        assertEquals(4, notes.getJSONObject(0).getIntValue("up"));

        // Moving to the summary and back makes q1's note rows rebind; the new row must still show
        // 4 in yellow1.
        page(practice, R.id.vp_exer, 6);
        View again = row(page(practice, R.id.vp_exer, 2), R.id.rv_note, 0);
        assertTrue(again != note);
        assertEquals("4", text(again, R.id.tv_thumbsup_sum));
        assertEquals(Style.yellow1, ((TextView) again.findViewById(R.id.tv_thumbsup_sum)).getCurrentTextColor());
    }

    @Test
    public void ownNoteIsWrittenInWriteNote() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        View q2 = page(practice, R.id.vp_exer, 3);
        View own = row(q2, R.id.rv_note, 0);
        assertEquals("旧笔记", text(own, R.id.tv_note_content));
        own.findViewById(R.id.tv_note_content).performClick();
        // Writing a note uses request code 7; the more list below uses 9.
        assertEquals(7, shadowOf(practice).peekNextStartedActivityForResult().requestCode);
        WriteNoteActivity write = next(practice, WriteNoteActivity.class);
        EditText etNote = (EditText) write.findViewById(R.id.et_note);
        assertEquals("旧笔记", etNote.getText().toString());

        etNote.setText("新笔记");
        // Saving finishes the write page only after the server has answered, so the stored note
        // can be read once it is finishing.
        write.findViewById(R.id.ll_topbar_right).performClick();
        waitFor(write::isFinishing);
        JSONObject stored = server.store().getJSONObject("exer").getJSONObject("notes").getJSONArray("q2").getJSONObject(0);
        // Field c holds the note's text.
        assertEquals("新笔记", stored.getString("c"));
        // The write page's result is handed to practice directly, so the practice page is checked
        // on the result that the write page set.
        shadowOf(practice).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        // After the result, q2's own row shows the new text, so the page is fetched again while
        // polling.
        waitFor(() -> "新笔记".equals(text(row(page(practice, R.id.vp_exer, 3), R.id.rv_note, 0), R.id.tv_note_content)));
    }

    @Test
    public void emptyNoteIsRefused() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        // Row 2 of q1 is the empty own-note placeholder, so the write page opens with no text.
        row(page(practice, R.id.vp_exer, 2), R.id.rv_note, 2).findViewById(R.id.tv_note_content).performClick();
        WriteNoteActivity write = next(practice, WriteNoteActivity.class);
        assertEquals("", ((EditText) write.findViewById(R.id.et_note)).getText().toString());
        write.findViewById(R.id.ll_topbar_right).performClick();
        // Saving empty text only brings up a toast, and the write page stays open.
        waitFor(() -> "笔记内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!write.isFinishing());
    }

    @Test
    public void moreListsAllNotes() throws Exception {
        ExerDoexerciseActivity practice = openPractice();
        View q1 = page(practice, R.id.vp_exer, 2);
        // Row 3 is the more row that follows the note rows.
        row(q1, R.id.rv_note, 3).performClick();
        assertEquals(9, shadowOf(practice).peekNextStartedActivityForResult().requestCode);
        ExerMoreNoteActivity more = next(practice, ExerMoreNoteActivity.class);
        RecyclerView rv = (RecyclerView) more.findViewById(R.id.rv_note);
        // title, own note, title, the three others
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        View root = more.getWindow().getDecorView();
        assertEquals("我的笔记", text(row(root, R.id.rv_note, 0), R.id.tv_note_title));
        assertEquals("大家的笔记", text(row(root, R.id.rv_note, 2), R.id.tv_note_title));
        assertEquals("小张", text(row(root, R.id.rv_note, 5), R.id.tv_user_nick_name));
        // The last row hides its underline.
        assertEquals(View.GONE, row(root, R.id.rv_note, 5).findViewById(R.id.note_underline).getVisibility());
    }

    @Test
    public void unknownChapterAlerts() throws Exception {
        server = startServer();
        // qvid 0 matches no chapter, so the only outcome is the toast.
        open("exer_doexercise", "{\"qvid\":\"0\"}", ExerDoexerciseActivity.class);
        waitFor(() -> "没有这一章的题目".equals(ShadowToast.getTextOfLatestToast()));
    }
}
