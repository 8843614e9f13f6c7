/*
 * Checks the main container page: its tab bar, the tab fragments, exiting on back, push payloads
 * carried in the intent, the course filter result, and video downloads against the network state.
 * start follows the launch path: it builds LauncherActivity, builds MainPage from the intent the
 * launcher started, and waits for home's title. A Server runs around each test. The text helper
 * returns null for a view that is missing or not shown, so assertEquals(null, ...) checks that a
 * view is hidden. The download tests seed the cache_video preferences and drive DownloadService's
 * manager directly.
 */
package xf.app.shuati.vip.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.net.liantigou.pdu.Pdu;
import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.domain.DownloadInfo;
import stubserver.Server;
import xf.app.shuati.vip.LauncherActivity;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.shop_productlist.page.ShopProductFragment;
import xf.app.shuati.vip.units.user_center.page.UserCenterFragment;
import xf.app.shuati.vip.units.user_course_center.page.UserCourseCenterFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.idle;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        // Started before every test, including those that never call start.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's start (launcher → MainPage), once home is built. */
    static ActivityController<MainPage> start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher only records the intent it starts, and MainPage is built from that intent
        // by hand.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class, intent).setup();
        // Waiting for the title makes every test start from a page whose home has been built.
        waitFor(() -> "刷题".equals(text(controller.get(), R.id.tv_topbar_title)));
        return controller;
    }

    static String text(View root, int id) {
        View view = root.findViewById(id);
        // A view that is present but not shown counts as absent, so a hidden field reads as null,
        // not as its stale text.
        return view == null || !view.isShown() ? null : ((TextView) view).getText().toString();
    }

    static String text(MainPage main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    static View tab(MainPage main, int id) {
        return main.findViewById(id);
    }

    static int color(MainPage main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    /** The tab fragment of that class, as MainPage holds it. */
    static <T extends Fragment> T fragment(MainPage main, Class<T> cls) {
        // Returns the first fragment of that class the manager holds, or null if none has been
        // added yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    static RecyclerView list(MainPage main, int id) {
        return list(main.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        // EasyRecyclerView wraps the RecyclerView that actually holds the rows.
        return ((EasyRecyclerView) root.findViewById(id)).getRecyclerView();
    }

    /** A row's text, laid out as the user sees it. */
    static String rowText(RecyclerView list, int position, int id) {
        // Laid out 4000 pixels tall so lower rows such as position 6 of the user menu are bound
        // too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void startShowsTabBarAndHome() {
        MainPage main = start().get();
        assertEquals("首页", text(main, R.id.home_buttom_text1));
        assertEquals("课程", text(main, R.id.home_buttom_text2));
        assertEquals("我的", text(main, R.id.home_buttom_text5));
        // The selected tab's text is themeA1 and the others are gray3.
        assertEquals(Style.themeA1, color(main, R.id.home_buttom_text1));
        assertEquals(Style.gray3, color(main, R.id.home_buttom_text2));
        LinearLayout entries = (LinearLayout) main.findViewById(R.id.ll_entries);
        assertEquals("我的题库", ((TextView) entries.getChildAt(0)).getText().toString());
        entries.getChildAt(0).performClick();
        assertEquals("xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetShoppingGuideActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabWithDisplayFalseIsGone() {
        // Turns off display on the shop_productlist entry at index 3 of the tab config and merges
        // it back before start. That entry is the fourth tab, so home_buttom_linear4 is gone while
        // the fifth tab stays.
        JSONArray tabs = JSON.parseArray(Pdu.dp.get("c.container_config.main"));
        tabs.getJSONObject(3).getJSONObject("shop_productlist").put("display", false);
        Pdu.dp.merge(JSON.parseObject("{\"c\":{\"container_config\":{\"main\":" + tabs + "}}}"));
        MainPage main = start().get();
        assertEquals(View.GONE, tab(main, R.id.home_buttom_linear4).getVisibility());
        assertEquals(View.VISIBLE, tab(main, R.id.home_buttom_linear5).getVisibility());
    }

    @Test
    public void tabsShowTheirUnitsAndReloadInForeground() {
        ActivityController<MainPage> controller = start();
        MainPage main = controller.get();
        tab(main, R.id.home_buttom_linear4).performClick();
        waitFor(() -> "商城".equals(text(fragment(main, ShopProductFragment.class).getView(), R.id.tv_topbar_title)));
        // Choosing a tab moves the themeA1 colour from home to it.
        assertEquals(Style.themeA1, color(main, R.id.home_buttom_text4));
        assertEquals(Style.gray3, color(main, R.id.home_buttom_text1));

        tab(main, R.id.home_buttom_linear2).performClick();
        // The course tab is opened with constructParam type main.
        assertEquals("main", JSON.parseObject(main.baseUnit.constructParam).getString("type"));
        waitFor(() -> list(main, R.id.erv_course).getAdapter().getItemCount() == 2);
        assertEquals("全部课程", text(main, R.id.tv_filter));
        assertEquals("考前直播冲刺班", rowText(list(main, R.id.erv_course), 0, R.id.title));
        assertEquals("128人已报名", rowText(list(main, R.id.erv_course), 0, R.id.tv_buys));

        tab(main, R.id.home_buttom_linear5).performClick();
        waitFor(() -> "我的".equals(text(fragment(main, UserCenterFragment.class).getView(), R.id.tv_topbar_title)));
        RecyclerView menu = list(main, R.id.erv_user_center);
        assertEquals("我的下载", rowText(menu, 4, R.id.tv_title));
        // An empty subtitle means no finished downloads yet.
        assertEquals("", rowText(menu, 4, R.id.tv_subtitle));
        // Two finished downloads; back in the foreground the tab shows them.
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_video", Context.MODE_PRIVATE).edit()
                .putString("videos", "[{\"id\":\"a\",\"folder\":\"/a\",\"status\":2},{\"id\":\"b\",\"folder\":\"/b\",\"status\":2}]").commit();
        // The count comes from the preference as it is when the page comes back to the foreground:
        // two records with status 2 give 2.
        controller.pause().resume();
        assertEquals("2", rowText(menu, 4, R.id.tv_subtitle));

        // A row with a command opens it.
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("xf.app.shuati.vip.units.distribution.page.DistributionActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceFinishesAll() {
        MainPage main = start().get();
        // The first back only warns with a toast and keeps the page open; a second one finishes
        // it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushPayloadRunsItsCommand() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The payload rides in the customContent extra as a cmd_click with a command type and its
        // parameters.
        Intent intent = shadowOf(launcher).getNextStartedActivity().putExtra("customContent",
                "{\"cmd_click\":{\"cmdType\":\"openUnit\",\"param\":{\"unitKey\":\"user_course_center\"}}}");
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class, intent).setup();
        MainPage main = controller.get();
        // Letting the looper run gives the payload's command time to switch to the course tab.
        idle();
        assertTrue(fragment(main, UserCourseCenterFragment.class).isVisible());
        assertEquals("main", JSON.parseObject(main.baseUnit.constructParam).getString("type"));

        // newIntent gives a second payload to the running page; this one has a constructParam and
        // opens the question-set page.
        controller.newIntent(new Intent().putExtra("customContent", "{\"cmd_click\":{\"cmdType\":\"openUnit\",\"param\":"
                + "{\"unitKey\":\"user_question_set\",\"options\":{\"constructParam\":{\"no\":\"1\"}}}}}"));
        assertEquals("xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetShoppingGuideActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsPauseOffWifiAndServiceStops() {
        // The record and download are set up before start; with no Wi-Fi network set, start leaves
        // the download paused.
        DownloadInfo info = downloading("/off");
        ActivityController<MainPage> controller = start();
        assertEquals(DownloadInfo.STATUS_PAUSED, info.getStatus());
        // Destroying the page stops DownloadService.
        controller.destroy();
        assertEquals(DownloadService.class.getName(), shadowOf(controller.get()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pausedDownloadsResumeOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network, so start resumes the download that is paused below.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DownloadInfo info = downloading("/wifi");
        DownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).pause(info);
        start();
        assertEquals(DownloadInfo.STATUS_DOWNLOADING, info.getStatus());
    }

    /** A download in progress, recorded as downloading (status 1) by the app. */
    private static DownloadInfo downloading(String folder) {
        // In the record, status 1 means downloading; the record's folder also sets the
        // DownloadInfo's id below.
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_video", Context.MODE_PRIVATE).edit()
                .putString("videos", "[{\"id\":\"v\",\"folder\":\"" + folder + "\",\"status\":1}]").commit();
        // The id is folder.hashCode(), so the two tests' downloads have the ids of their own
        // folders.
        DownloadInfo info = new DownloadInfo.Builder().setId(folder.hashCode()).build();
        DownloadManager manager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        manager.download(info);
        return info;
    }

    @Test
    public void resultFiltersTheCourseTab() {
        MainPage main = start().get();
        Intent result = new Intent().putExtra("name", "视频课").putExtra("keys", "video");
        tab(main, R.id.home_buttom_linear2).performClick();
        waitFor(() -> list(main, R.id.erv_course).getAdapter().getItemCount() == 2);
        // Request 1 with result code 60 carries a filter as name and keys; keys video leaves one
        // course out of two.
        main.onActivityResult(1, 60, result);
        waitFor(() -> list(main, R.id.erv_course).getAdapter().getItemCount() == 1);
        assertEquals("视频课", text(main, R.id.tv_filter));
        assertEquals("基础精讲视频课", rowText(list(main, R.id.erv_course), 0, R.id.title));
        // Null means tv_intro is hidden for this course.
        assertEquals(null, rowText(list(main, R.id.erv_course), 0, R.id.tv_intro));
        // Back to all courses: the row that hid the empty intro shows the next course's.
        main.onActivityResult(1, 60, new Intent().putExtra("name", "").putExtra("keys", ""));
        waitFor(() -> list(main, R.id.erv_course).getAdapter().getItemCount() == 2);
        assertEquals("每周三次直播, 含回放", rowText(list(main, R.id.erv_course), 0, R.id.tv_intro));
    }
}
