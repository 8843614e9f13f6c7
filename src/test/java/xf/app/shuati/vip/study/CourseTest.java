/*
 * Robolectric tests that drive the course pages for course 201 against a stub server and check
 * what each tap does. The detail test reads the three pager pages and taps live rows in each
 * state. It compares a replay played from the net with one found in the cache_video preferences,
 * and checks that a failed reload keeps the rows. The guide test checks the buy and trial rules
 * for a course the user doesn't own, and the portfolio test reads the study-record page. Each test
 * assigns server first, the @After method stops it, and pages are opened and rows read through the
 * static helpers of QuestionSetTest.
 */
package xf.app.shuati.vip.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_course.page.UserCourseDetailActivity;
import xf.app.shuati.vip.units.user_course.page.UserCourseLiveListFragment;
import xf.app.shuati.vip.units.user_course.page.UserCourseShoppingGuideActivity;
import xf.app.shuati.vip.units.user_portfolio.page.UserPortfolioActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;
import static xf.app.shuati.vip.study.QuestionSetTest.click;
import static xf.app.shuati.vip.study.QuestionSetTest.laidOut;
import static xf.app.shuati.vip.study.QuestionSetTest.open;
import static xf.app.shuati.vip.study.QuestionSetTest.row;
import static xf.app.shuati.vip.study.QuestionSetTest.text;

/** Course 201 of the seed (its live list from get_live_list), owned through study/owned.json for the detail page. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Set by each test from startServer; stop() reads it after every test, so a test must assign
     * it before anything else runs.
     */
    private Server server;

    @After
    public void stop() {
        server.stop();
    }

    /** The address the row's tap opened, with the row's constructParam as its query. */
    private static Uri opened(Activity from) {
        // Robolectric hands back the earliest start not yet taken and drops it, so successive
        // calls pair up with successive taps.
        Intent view = shadowOf(from).getNextStartedActivity();
        // Rows that play go through the openUrl command, which starts an ACTION_VIEW intent; any
        // other kind of start fails here.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getData();
    }

    private static EasyRecyclerView liveList(android.view.View root) {
        EasyRecyclerView erv = (EasyRecyclerView) root.findViewById(R.id.erv_live);
        // Course 201 has five lives in the seed; waiting for all five means the server reply has
        // been bound, so rows 0 to 4 can be read.
        waitFor(() -> erv.getRecyclerView().getAdapter().getItemCount() == 5);
        return erv;
    }

    @Test
    public void courseDetailLiveStatesAndLists() throws Exception {
        // The overlay makes course 201 owned, which routes openUnit to the detail activity; the
        // guide test below starts without it and lands on the shopping guide instead.
        server = startServer("study/owned.json");
        UserCourseDetailActivity detail = open("user_course", "201", UserCourseDetailActivity.class);
        assertEquals("行测系统提高班", text(detail.getWindow().getDecorView(), R.id.tv_topbar_title));
        ViewPager vp = (ViewPager) detail.findViewById(R.id.vp_content);
        // Three pages: live list (0), exercises (1) and exams (2), read in that order below.
        assertEquals(3, vp.getAdapter().getCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        // getItem(0) must give the fragment already on screen, since its view is read; liveList
        // then waits until the five rows are bound.
        EasyRecyclerView live = liveList(pages.getItem(0).getView());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.ll_cache).getVisibility());
        assertEquals("第5讲 常识判断", text(row(live, 4), R.id.tv_title));
        assertEquals("未开始", text(row(live, 4), R.id.tv_status));

        // Each tap leaves its effect behind: a toast for a state that can't play, an ACTION_VIEW
        // start for the others. Row 4 has not started, row 2 has ended and row 3 is live.
        row(live, 4).performClick();
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        row(live, 2).performClick();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        row(live, 3).performClick();
        // Rows pass their own id on as the query: position 3 gives id 5004, and in the asserts
        // below position 1 gives 5002 and position 0 gives 5001.
        assertEquals("https://example.com/live?id=5004", opened(detail).toString());
        // replay not cached: played from the net
        row(live, 1).performClick();
        Uri replay = opened(detail);
        // clearQuery leaves the replay player's base address, so id, open and try are checked one
        // by one.
        assertEquals("https://example.com/vod", replay.buildUpon().clearQuery().toString());
        assertEquals("5002", replay.getQueryParameter("id"));
        // An owned replay that isn't cached carries open with an empty value and no try at all;
        // getQueryParameter gives "" for a key present without value and null only for a missing
        // key.
        assertEquals("", replay.getQueryParameter("open"));
        assertNull(replay.getQueryParameter("try"));
        // replay cached: played from the local copy
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_video", Context.MODE_PRIVATE).edit()
                .putString("videos", "[{\"id\":\"5001\",\"status\":2}]").commit();
        // The preferences entry written just above lists id 5001 with status 2; commit() finishes
        // the write before the tap, so row 0 is opened with open=local instead of the empty value.
        row(live, 0).performClick();
        replay = opened(detail);
        assertEquals("5001", replay.getQueryParameter("id"));
        assertEquals("local", replay.getQueryParameter("open"));

        // laidOut measures the list so its group rows exist as children; without it getChildAt(0)
        // would give null.
        ExpandableListView exer = laidOut((ExpandableListView) pages.getItem(1).getView().findViewById(R.id.elv_exer));
        assertEquals("言语理解与表达", text(exer.getChildAt(0), R.id.tv_name));
        // Flat position 0 is the first group row; the tap starts the exer_doexercise unit, passed
        // as the parcelable unit extra, with chapter 1011 as qvid.
        exer.performItemClick(null, 0, 0);
        BaseUnit practice = shadowOf(detail).getNextStartedActivity().getParcelableExtra("unit");
        assertEquals("exer_doexercise", practice.unitKey);
        assertEquals("1011", JSONObject.parseObject(practice.constructParam).getString("qvid"));
        // The exam page uses the same layout id elv_exer, so it is found through its own
        // fragment's view; child 1 is the second paper.
        ExpandableListView exams = laidOut((ExpandableListView) pages.getItem(2).getView().findViewById(R.id.elv_exer));
        assertEquals("模拟卷（二）", text(exams.getChildAt(1), R.id.tv_name));

        // A failed reload of the live list ends its refresh and keeps the rows.
        server.store().getJSONObject("live").remove("201");
        ((UserCourseLiveListFragment) pages.getItem(0)).refreshList();
        // Removing course 201 from the stub server's live store makes the reload just above fail.
        // The EasyRecyclerView's first child is its SwipeRefreshLayout, and waiting until it stops
        // refreshing shows the failed reply has been handled.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) live.getChildAt(0);
        waitFor(() -> !swipe.isRefreshing());
        // The count stays at five, so an error leaves the old rows in place rather than emptying
        // the list.
        assertEquals(5, live.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void shoppingGuideAsksToBuyAndTriesFreeReplays() throws Exception {
        // No overlay: the seed user doesn't own course 201, so the same open lands on the shopping
        // guide.
        server = startServer();
        UserCourseShoppingGuideActivity guide = open("user_course", "201", UserCourseShoppingGuideActivity.class);
        assertEquals("行测系统提高班", text(guide.getWindow().getDecorView(), R.id.tv_topbar_title));
        // The guide has no pager; its live list is found straight in the window.
        EasyRecyclerView live = liveList(guide.getWindow().getDecorView());

        // Without ownership the live row (3) asks the user to buy, replay 1 refuses a trial and
        // replay 0 plays as a trial.
        row(live, 3).performClick();
        assertEquals("请购买课程后观看", ShadowToast.getTextOfLatestToast());
        row(live, 1).performClick();
        assertEquals("该回放不能试看", ShadowToast.getTextOfLatestToast());
        row(live, 0).performClick();
        Uri trial = opened(guide);
        assertEquals("https://example.com/vod", trial.buildUpon().clearQuery().toString());
        assertEquals("5001", trial.getQueryParameter("id"));
        // A trial adds try=try, the parameter the owned replay in the detail test left out.
        assertEquals("try", trial.getQueryParameter("try"));
    }

    @Test
    public void portfolio() throws Exception {
        server = startServer();
        // A null constructParam makes open pass no options at all.
        UserPortfolioActivity portfolio = open("user_portfolio", null, UserPortfolioActivity.class);
        android.view.View root = portfolio.getWindow().getDecorView();
        assertEquals("学习档案", text(root, R.id.tv_topbar_title));
        assertEquals("36", text(root, R.id.tv_days1));
        assertEquals("学习天数", text(root, R.id.tv_days2));
        assertEquals("1280", text(root, R.id.tv_questions1));
        GridView grid = laidOut((GridView) root.findViewById(R.id.grid_progress));
        // Two subject progress cells; laidOut is what makes child 1 exist.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("申论", text(grid.getChildAt(1), R.id.tv_label));
        android.view.View course = row((EasyRecyclerView) root.findViewById(R.id.erv_course), 0);
        assertEquals("行测系统提高班", text(course, R.id.title));
        // Lessons studied over lessons in the course: 3 of 5 for course 201.
        assertEquals("已学 3/5 讲", text(course, R.id.tv_price));

        // Clicked through the helper, which idles the looper so the unit start is recorded before
        // it is read.
        click(root.findViewById(R.id.fl_topbar_middle));
        BaseUnit subject = shadowOf(portfolio).getNextStartedActivity().getParcelableExtra("unit");
        assertEquals("user_subject", subject.unitKey);
    }
}
