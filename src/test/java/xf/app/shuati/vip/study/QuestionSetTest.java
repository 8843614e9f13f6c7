/*
 * Robolectric tests for question set 101 against a stub server, plus the static helpers CourseTest
 * also uses. open starts the app's main page, runs the openUnit command as a list row would and
 * returns the page that started; laidOut, row and text make rows exist and read them; click idles
 * the looper after a tap. openDetail, used by most tests, starts the server with the ownership
 * overlay and waits until the set's sums are filled in. The tests cover the shopping guide of a
 * fresh store, the detail header, notice and scroll effect, the practice and exam pages, resetting
 * a chapter or a section through popup and confirm dialog, and sharing.
 */
package xf.app.shuati.vip.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.net.liantigou.pdu.Pdu;
import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionExerListFragment;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetDetailActivity;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetShoppingGuideActivity;
import xf.app.shuati.vip.utils.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.idle;
import static xf.app.shuati.vip.TestSupport.next;
import static xf.app.shuati.vip.TestSupport.startApp;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;

/** Question set 101 of the seed, owned through study/owned.json where the test needs the detail page. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetTest {

    /**
     * Assigned by startServer, either in the test or in openDetail; stop() relies on it being set.
     */
    private Server server;

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the unit with constructParam {no} from the app's main page, as the app's rows do. */
    static <T extends Activity> T open(String unitKey, String no, Class<T> page) {
        // The command needs a running activity as its context; the page it starts is then taken
        // from main by next.
        Activity main = startApp();
        // For no "101" this gives {"constructParam":{"no":"101"}}; no is pasted into the JSON text
        // as it is, so it must not contain quotes. A null no gives null options, which the
        // portfolio test uses.
        JSONObject options = no == null ? null : JSONObject.parseObject("{\"constructParam\":{\"no\":\"" + no + "\"}}");
        Pdu.cmd.run(main, "openUnit", CommonUtil.genClickEventJson(unitKey, options, ""));
        return next(main, page);
    }

    /** Lays the view out on a phone-sized screen so list rows exist. */
    static <V extends View> V laidOut(V view) {
        // EXACTLY specs force a 1080 by 1920 size whatever the layout params say; only rows that
        // fit in that height are created, so a position further down has no child or view holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring alone creates no rows; layout is the step that adds them as children.
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static String text(View row, int id) {
        // The id must name a TextView inside row: a missing id gives a NullPointerException and
        // another view type a ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A click on a view bound by ButterKnife, whose clicks are let through again once the looper runs. */
    static void click(View view) {
        view.performClick();
        // Idling also runs work the tap posted, so its effects are in place when click returns.
        idle();
    }

    /** The row of an EasyRecyclerView at the position. */
    static View row(EasyRecyclerView erv, int position) {
        // Each call lays the list out again, so rows bound since the last call exist too.
        RecyclerView rv = laidOut(erv.getRecyclerView());
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, so
        // position must fall within the first screen of rows.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private UserQuestionSetDetailActivity openDetail() throws Exception {
        // The overlay makes set 101 owned, so openUnit lands on the detail page instead of the
        // guide.
        server = startServer("study/owned.json");
        UserQuestionSetDetailActivity detail = open("user_question_set", "101", UserQuestionSetDetailActivity.class);
        // The left label is filled with the done percentage only once the server reply is bound,
        // so a non-empty text marks the detail data as loaded.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_label_left1).length() > 0);
        return detail;
    }

    private ExpandableListView page(Activity detail, int position) {
        ViewPager vp = (ViewPager) detail.findViewById(R.id.vp_content);
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(position);
        // The fragment's view and the list's adapter can appear at different times, and reading
        // rows needs both.
        waitFor(() -> page.getView() != null && ((ExpandableListView) page.getView().findViewById(R.id.elv_exer)).getExpandableListAdapter() != null);
        return laidOut((ExpandableListView) page.getView().findViewById(R.id.elv_exer));
    }

    /** Taps the chapter row and then the popup's option. */
    private void chooseOption(Activity detail, int group, int option) {
        ExpandableListView list = page(detail, 0);
        // The group index is turned into a flat position, which counts expanded children above it:
        // with group 0 expanded to two children, group 1 sits at flat position 3.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        // The chapter tap shows a popup of options; Robolectric's application shadow keeps the
        // latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Option 0 starts the practice and option 1 asks to reset the chapter, as the tests below
        // use them.
        row((EasyRecyclerView) popup.getContentView().findViewById(R.id.erv_btn), option).performClick();
    }

    @Test
    public void freshStoreOpensShoppingGuide() throws Exception {
        // A store without the overlay doesn't own set 101, so the guide opens.
        server = startServer();
        Activity guide = open("user_question_set", "101", UserQuestionSetShoppingGuideActivity.class);
        View root = guide.getWindow().getDecorView();
        assertEquals("行测专项题库", text(root, R.id.tv_topbar_title));
        View firstCase = row((EasyRecyclerView) guide.findViewById(R.id.erv_case), 0);
        // Each row of erv_case is a price option: price as title and term as subtitle.
        assertEquals("¥30", text(firstCase, R.id.tv_title));
        assertEquals("一年", text(firstCase, R.id.tv_subtitle));
        // Only the first option shows its icon; the second keeps its space, being INVISIBLE rather
        // than GONE.
        assertEquals(View.VISIBLE, firstCase.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.INVISIBLE, row((EasyRecyclerView) guide.findViewById(R.id.erv_case), 1).findViewById(R.id.iv_icon).getVisibility());
    }

    @Test
    public void detailShowsTheSetAndItsSums() throws Exception {
        // an empty header colour gives the theme colour
        Pdu.dp.merge(JSONObject.parseObject("{\"c\":{\"units\":{\"user_question_set\":{\"data\":{\"pages\":{\"detail\":{\"area_info\":{\"color\":\"\"}}}}}}}}"));
        // openDetail runs after the merge, so the page reads the emptied area_info color from c.
        UserQuestionSetDetailActivity detail = openDetail();
        View root = detail.getWindow().getDecorView();
        // The background is a ColorDrawable holding Style.themeA1 rather than a colour parsed from
        // the empty text.
        assertEquals(Style.themeA1, ((ColorDrawable) root.findViewById(R.id.fl_header_container).getBackground()).getColor());
        assertEquals("行测专项题库", text(root, R.id.tv_title));
        assertEquals("按考试大纲分章节整理", text(root, R.id.tv_subtitle));
        // 11 of 19 done, rounded: 58 %; consolidated 3 of 5 wrong
        assertEquals("58", text(root, R.id.tv_label_left1));
        // Each count is split across two views, the total with a leading slash; the same holds for
        // consolidated over wrong.
        assertEquals("11", text(root, R.id.tv_label_middle1));
        assertEquals("/19", text(root, R.id.tv_label_middle1_sub));
        assertEquals("3", text(root, R.id.tv_label_right1));
        assertEquals("/5", text(root, R.id.tv_label_right1_sub));

        // Tapping the notice row shows its content, which is hidden until then.
        click(root.findViewById(R.id.ll_notice));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_notice_content).getVisibility());
        assertEquals("每章可反复练习，清除做题记录后从头再做。", text(root, R.id.tv_notice_content));

        // the top bar's title fades in as the page scrolls past the header
        TextView headTitle = (TextView) root.findViewById(R.id.tv_head_title);
        View scrollview = root.findViewById(R.id.scrollview);
        scrollview.scrollTo(0, 0);
        // The unsigned shift leaves only the alpha byte, so 0 means fully transparent at the top;
        // a signed shift would give -1 for an opaque colour.
        assertEquals(0, headTitle.getCurrentTextColor() >>> 24);
        // A far offset puts the view past the header, where the title is fully opaque Style.gray2.
        scrollview.scrollTo(0, 100000);
        assertEquals(Style.gray2, headTitle.getCurrentTextColor());

        detail.onBackPressed();
        // Back finishes the detail page.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void onePagePerArea() throws Exception {
        UserQuestionSetDetailActivity detail = openDetail();
        ViewPager vp = (ViewPager) detail.findViewById(R.id.vp_content);
        // Set 101 has two areas, so the pager holds two pages with these titles.
        assertEquals("章节练习", vp.getAdapter().getPageTitle(0));
        assertEquals("模拟考试", vp.getAdapter().getPageTitle(1));
        ExpandableListView chapters = page(detail, 0);
        assertEquals("言语理解与表达", text(chapters.getChildAt(0), R.id.tv_name));
        // Chapter progress reads done/total, 7 of 9 for the first chapter.
        assertEquals("7/9", text(chapters.getChildAt(0), R.id.tv_progress));
        ExpandableListView exams = page(detail, 1);
        assertEquals("模拟卷（一）", text(exams.getChildAt(0), R.id.tv_name));
        // Flat position 0 is the first paper; its tap starts exam_doexam with 9011 as no.
        exams.performItemClick(null, 0, 0);
        BaseUnit exam = shadowOf(detail).getNextStartedActivity().getParcelableExtra("unit");
        assertEquals("exam_doexam", exam.unitKey);
        assertEquals("9011", JSONObject.parseObject(exam.constructParam).getString("no"));

        // a reload rebuilds the pages and the pager shows the new ones
        detail.reload("");
        // The page is looked up again after the reload, so the adapter's new fragment is read and
        // found filled.
        assertEquals("言语理解与表达", text(page(detail, 0).getChildAt(0), R.id.tv_name));
        // a list refreshed before its view exists leaves the main thread running
        Throwable[] crash = new Throwable[1];
        // Anything thrown to the test thread's uncaught handler is kept in crash rather than
        // ending the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // The fragment is made with newInstance and never attached, so it has no view when its
        // list is refreshed.
        UserQuestionExerListFragment.newInstance("user_question_set", "101", null, "qs").refreshList();
        // The sleep gives the request thread time to post its reply, and idle runs that reply on
        // the main looper.
        Thread.sleep(200);
        idle();
        // Cleared so later tests on this thread run with the default handler.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void doexerciseOpensThePracticeOfTheChapter() throws Exception {
        UserQuestionSetDetailActivity detail = openDetail();
        // Group 0, option 0 is the practice of chapter 1011, passed on as qvid.
        chooseOption(detail, 0, 0);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        BaseUnit unit = intent.getParcelableExtra("unit");
        assertEquals("exer_doexercise", unit.unitKey);
        assertEquals("1011", JSONObject.parseObject(unit.constructParam).getString("qvid"));
    }

    @Test
    public void resetClearsTheChapterAfterConfirm() throws Exception {
        UserQuestionSetDetailActivity detail = openDetail();
        // Option 1 is reset, which first asks for confirmation.
        chooseOption(detail, 0, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定清除本章的做题记录吗？", shadowOf(confirm).getTitle());
        // Only the positive button goes on to clear the record.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已清除做题记录".equals(ShadowToast.getTextOfLatestToast()));
        // The chapter's progress goes from 7/9 to 0/9 once the list reloads.
        waitFor(() -> "0/9".equals(text(page(detail, 0).getChildAt(0), R.id.tv_progress)));
        // The server store keeps the user's data under p; the first entry of the set's arrange is
        // the chapter just reset, whose done is back at 0.
        assertEquals(0, server.store().getJSONObject("p").getJSONObject("question_set").getJSONObject("101")
                .getJSONArray("arrange").getJSONObject(0).getIntValue("done"));
    }

    @Test
    public void resetOfASectionIsTakenOffItsChapter() throws Exception {
        UserQuestionSetDetailActivity detail = openDetail();
        ExpandableListView list = page(detail, 0);
        // Expanding group 1 adds its two sections under it; laying out again creates their rows.
        list.expandGroup(1);
        laidOut(list);
        // rows: chapter 1011, chapter 1012, its sections 10121, 10122
        list.performItemClick(null, 2, 0);
        // Flat position 2 is section 10121; its popup is titled with the section's name.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("数学运算", text(popup.getContentView(), R.id.tv_pop_title));
        row((EasyRecyclerView) popup.getContentView().findViewById(R.id.erv_btn), 1).performClick();
        // Confirming clears the section's record.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Child 1 is chapter 1012, whose row now reads 0/10: the section's done count has been
        // taken off its chapter.
        waitFor(() -> "0/10".equals(text(laidOut(page(detail, 0)).getChildAt(1), R.id.tv_progress)));
    }

    @Test
    public void shareAndDiscussionGroup() throws Exception {
        UserQuestionSetDetailActivity detail = openDetail();
        // The share button starts a chooser around a plain-text SEND intent.
        click(detail.findViewById(R.id.ll_top_right));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the share title followed by the set's share address.
        assertEquals("我在刷行测专项题库，一起来吧 https://example.com/share/question_set?no=101", send.getStringExtra(Intent.EXTRA_TEXT));

        click(detail.findViewById(R.id.ll_head_right));
        // The group button opens an address as the started intent's data; only its end is checked.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().endsWith("k%3DK7eXb2"));
    }
}
