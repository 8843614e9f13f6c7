/*
 * Robolectric tests drive the app's news tab against a stub server that each test starts with the
 * seed plus its own JSON files. openNews starts that server, launches the main page, taps the news
 * button and waits for the news fragment's title. Each test then reads the banner, the tag strip
 * or the list rows, and newsList waits for the page fragments before returning one page's list.
 * tearDown stops the server that openNews stored, so every test must call openNews first.
 */
package xf.app.shuati.vip.main;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.units.user_news.page.UserNewsFragment;
import xf.app.shuati.vip.units.user_news.page.UserNewsListFragment;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsBigPicViewHolder;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsNoPicViewHolder;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsSmallPicViewHolder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static xf.app.shuati.vip.TestSupport.startServer;
import static xf.app.shuati.vip.TestSupport.waitFor;
import static xf.app.shuati.vip.main.MainPageTest.fragment;
import static xf.app.shuati.vip.main.MainPageTest.rowText;
import static xf.app.shuati.vip.main.MainPageTest.text;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Assigned only in openNews and dereferenced in tearDown, so a test that skips openNews fails
     * in teardown.
     */
    private Server server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app started on the server's seed plus the given test data, news tab tapped. */
    private MainPage openNews(String... data) throws Exception {
        // The given data files are layered over the server's seed; with no arguments only the seed
        // is served.
        server = startServer(data);
        MainPage main = MainPageTest.start().get();
        main.findViewById(R.id.home_buttom_linear3).performClick();
        // Waiting for the title ensures the news fragment's view exists before callers look up
        // views in it.
        waitFor(() -> "资讯".equals(text(fragment(main, UserNewsFragment.class).getView(), R.id.tv_topbar_title)));
        return main;
    }

    @Test
    public void newsTab() throws Exception {
        MainPage main = openNews();
        View news = fragment(main, UserNewsFragment.class).getView();
        BGABanner banner = (BGABanner) news.findViewById(R.id.news_banner_view_pager);
        // The seed supplies two banner entries.
        assertEquals(2, banner.getItemCount());
        int screenWidth = main.getWindowManager().getDefaultDisplay().getWidth();
        // The banner height is the screen width divided by 2.5, cast to int: a 480 px wide screen
        // gives 192.
        assertEquals((int) (screenWidth / 2.5f), banner.getLayoutParams().height);
        TabLayout tabs = (TabLayout) news.findViewById(R.id.stl_label);
        // Tags arrive from the server after the page opens, so the count is polled before any tab
        // is read.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("备考指南", tabs.getTabAt(1).getText().toString());

        RecyclerView list = newsList(main, 0);
        // Each row's view holder class depends on its item: position 0 has no picture, 1 a big one
        // and 2 a small one.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("今年考试报名时间公布", rowText(list, 0, R.id.tv_title));
        assertEquals(UserNewsNoPicViewHolder.class, list.findViewHolderForAdapterPosition(0).getClass());
        assertEquals(UserNewsBigPicViewHolder.class, list.findViewHolderForAdapterPosition(1).getClass());
        assertEquals(UserNewsSmallPicViewHolder.class, list.findViewHolderForAdapterPosition(2).getClass());
        assertEquals("考试中心 · 03-08", rowText(list, 2, R.id.tv_info));

        // The banner's command runs on a tap: the question set, not owned, opens its shopping guide.
        banner.getItemView(0).performClick();
        assertEquals("xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetShoppingGuideActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static RecyclerView newsList(MainPage main, int page) {
        UserNewsFragment news = fragment(main, UserNewsFragment.class);
        // getFragments can be null before any child is added, so null is checked first; the size
        // must exceed the index so get(page) stays in range.
        waitFor(() -> news.getChildFragmentManager().getFragments() != null && news.getChildFragmentManager().getFragments().size() > page);
        // Child fragments are taken in page order, and the one at the index is expected to be a
        // list page.
        UserNewsListFragment pageFragment = (UserNewsListFragment) news.getChildFragmentManager().getFragments().get(page);
        return MainPageTest.list(pageFragment.getView(), R.id.erv_news);
    }

    @Test
    public void oneTagHidesTheStripAndNoBannerDataHidesTheBanner() throws Exception {
        // These files replace the seed's tags with a single tag and the banner data with none.
        MainPage main = openNews("main/one_tag.json", "main/no_banner.json");
        View news = fragment(main, UserNewsFragment.class).getView();
        waitFor(() -> ((TabLayout) news.findViewById(R.id.stl_label)).getTabCount() == 1);
        // With only one tag the whole strip is GONE, not just left showing a single tab.
        assertEquals(View.GONE, news.findViewById(R.id.stl_label).getVisibility());
        // The banner's surrounding container is hidden, not only the pager inside it.
        assertEquals(View.GONE, news.findViewById(R.id.news_banner_view_linear).getVisibility());
        // A single hidden tag still loads its list of three rows.
        waitFor(() -> newsList(main, 0).getAdapter().getItemCount() == 3);
    }

    @Test
    public void failedTagsReplyAlerts() throws Exception {
        openNews("main/no_tags.json");
        // A failed tags reply shows a toast; it arrives asynchronously, so the toast text is
        // polled.
        waitFor(() -> "暂无资讯".equals(ShadowToast.getTextOfLatestToast()));
    }
}
