/*
 * Robolectric tests open the distribution, wallet, top-up code, wallet detail and order detail
 * pages through Pdu.cmd "openUnit" against a stub server seeded with money/data.json. setUp starts
 * the server and a bare Activity that serves as the launch origin and as the adapter context;
 * TestSupport.next returns the activity that was started. list finds a pager page's fragment by
 * its FragmentPagerAdapter tag after forcing layout, and row lays out a list at 480x1600 before
 * returning a row. click idles the looper after each click, and byText searches a view tree
 * depth-first for a text.
 */
package xf.app.shuati.vip.money;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.net.liantigou.pdu.Pdu;
import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.TestSupport;
import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.units.distribution.adapter.TeamAdapter;
import xf.app.shuati.vip.units.distribution.model.TeamBean;
import xf.app.shuati.vip.units.distribution.page.DistributionActivity;
import xf.app.shuati.vip.units.user_order_details.page.UserOrderDetailsActivity;
import xf.app.shuati.vip.units.user_wallet.page.UserWalletActivity;
import xf.app.shuati.vip.units.user_wallet.page.UserWalletCodeActivity;
import xf.app.shuati.vip.units.user_wallet.page.UserWalletDetailActivity;
import xf.app.shuati.vip.units.user_webview.page.UserWebviewActivity;
import xf.app.shuati.vip.utils.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Distribution, wallet and orders, opened through their units on the seed plus money/data.json. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private Server server;
    /**
     * Plain activity used both as the context for openUnit calls in open and as the adapter's
     * context in the team test.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer("money/data.json");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void distributionShowsTotalsListsAndOpensLink() {
        MainPage main = TestSupport.startApp();
        // A fourth catalog label (the team) has no page of its own.
        Pdu.dp.merge(JSON.parseObject("{\"c\":{\"units\":{\"distribution\":{\"data\":{\"pages\":{\"main\":{\"area_list\":{\"catalog\":[{\"label\":\"我的用户\"},"
                + "{\"label\":\"我的收益\"},{\"label\":\"提现记录\"},{\"k\":\"team\",\"label\":\"我的团队\"}]}}}}}}}}"));
        // The catalog is merged before the unit opens, so the page is built from these four
        // labels.
        Pdu.cmd.run(main, "openUnit", CommonUtil.genClickEventJson("distribution", null, ""));
        DistributionActivity page = TestSupport.next(main, DistributionActivity.class);
        // Only the three labels with pages become pager pages.
        assertEquals(3, ((ViewPager) page.findViewById(R.id.vp_content)).getAdapter().getCount());
        assertEquals("推广中心", text(page, R.id.tv_topbar_title));
        assertEquals("小明", text(page, R.id.tv_name));
        assertEquals("推广员（深圳）", text(page, R.id.tv_url));
        assertEquals("2", text(page, R.id.tv_label1_num));
        assertEquals("本月收益", text(page, R.id.tv_label2));
        assertEquals("12.00", text(page, R.id.tv_label2_num));

        RecyclerView users = list(page, 0);
        // List rows load from the server asynchronously, so the count is polled.
        TestSupport.waitFor(() -> users.getAdapter().getItemCount() == 2);
        assertEquals("李雷(138****0001)", text(row(users, 0), R.id.tv_name));
        assertEquals("累计消费 198 元", text(row(users, 0), R.id.tv_url));
        ((ViewPager) page.findViewById(R.id.vp_content)).setCurrentItem(1);
        RecyclerView revenue = list(page, 1);
        TestSupport.waitFor(() -> revenue.getAdapter().getItemCount() == 2);
        assertEquals("李雷 购买题库", text(row(revenue, 1), R.id.tv_name));
        assertEquals("+12.00", text(row(revenue, 1), R.id.tv_price));

        // click idles the looper, so the web page is already started when next reads it.
        click(page, R.id.tv_to_url);
        UserWebviewActivity web = TestSupport.next(page, UserWebviewActivity.class);
        // The shadow WebView records the last URL passed to it.
        assertEquals("https://www.example.com/promote", shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    @Test
    public void walletCodeAlertsWhenEmptyCreditsOnceAndRefreshes() {
        UserWalletActivity wallet = open("user_wallet", null, UserWalletActivity.class);
        // The balance is filled in from the server's reply, so the text is polled until it
        // appears.
        TestSupport.waitFor(() -> "20.00".equals(text(wallet, R.id.tv_money)));
        assertEquals("账户余额（元）", text(wallet, R.id.tv_label));
        assertEquals("50.00", text(wallet, R.id.tv_money2));

        // The code page is started for a result and is only recorded, not run, so it is built
        // below from the captured intent.
        ShadowActivity.IntentForResult started = openCode(wallet);
        UserWalletCodeActivity code = Robolectric.buildActivity(UserWalletCodeActivity.class, started.intent).setup().get();
        assertEquals("充值码充值", text(code, R.id.tv_topbar_title));
        // The code page shows three prompt rows.
        assertEquals(3, ((RecyclerView) code.findViewById(R.id.rv_prompt)).getAdapter().getItemCount());
        // With the field empty, the click only shows a toast, synchronously.
        click(code, R.id.btn_code);
        assertEquals("请输入充值码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_code)).setText("VIP50");
        click(code, R.id.btn_code);
        // The success dialog appears after the server replies; its views are found by text,
        // searching its decor view.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "充值成功") != null);
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        assertTrue(code.isFinishing());
        // Confirming the dialog finishes the page with result code 17.
        assertEquals(17, shadowOf(code).getResultCode());

        // Returning result 17 to the wallet triggers a reload: the 50 from the code takes 20.00 to
        // 70.00 and 50.00 to 100.00.
        shadowOf(wallet).receiveResult(started.intent, 17, null);
        TestSupport.waitFor(() -> "70.00".equals(text(wallet, R.id.tv_money)));
        assertEquals("100.00", text(wallet, R.id.tv_money2));

        // The code is used up: a second top-up with it fails.
        UserWalletCodeActivity again = Robolectric.buildActivity(UserWalletCodeActivity.class, openCode(wallet).intent).setup().get();
        ((EditText) again.findViewById(R.id.et_code)).setText("VIP50");
        // The server rejects the code a second time, so this attempt ends in the failure toast.
        click(again, R.id.btn_code);
        TestSupport.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletRecordsAreListedPerTab() {
        UserWalletActivity wallet = open("user_wallet", null, UserWalletActivity.class);
        // The right topbar label is filled in asynchronously, so it is awaited before its
        // container is clicked.
        TestSupport.waitFor(() -> "明细".equals(text(wallet, R.id.tv_topbar_right)));
        click(wallet, R.id.ll_topbar_right);
        UserWalletDetailActivity detail = TestSupport.next(wallet, UserWalletDetailActivity.class);
        assertEquals("钱包明细", text(detail, R.id.tv_topbar_title));
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tl_record);
        // There are three tabs, each with a TextView as its custom view.
        assertEquals(3, tabs.getTabCount());
        assertEquals("支出", ((TextView) tabs.getTabAt(2).getCustomView()).getText().toString());
        RecyclerView all = list(detail, 0);
        TestSupport.waitFor(() -> all.getAdapter().getItemCount() == 2);

        // Selecting tab 2 moves the record pager, so page 2's fragment exists when list looks it
        // up.
        tabs.getTabAt(2).select();
        RecyclerView expense = list(detail, 2);
        TestSupport.waitFor(() -> expense.getAdapter().getItemCount() == 1);
        assertEquals("购买课程", text(row(expense, 0), R.id.tv_name));
        assertEquals("-30.00", text(row(expense, 0), R.id.tv_price));
        // The left topbar button finishes the detail page.
        click(detail, R.id.ll_topbar_Left);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderDetailsShowOrderAndCopyTrackingNumber() {
        // The order number in constructParam selects which order the page loads.
        UserOrderDetailsActivity page = open("user_order_details", "{\"constructParam\":{\"no\":\"201903080001\"}}", UserOrderDetailsActivity.class);
        TestSupport.waitFor(() -> "201903080001".equals(text(page, R.id.tv_order_no)));
        assertEquals("订单编号：", text(page, R.id.tv_order_no_label));
        assertEquals("已发货", text(page, R.id.tv_status));
        assertEquals("¥30.00", text(page, R.id.tv_order_money));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_express_info).getVisibility());
        assertEquals("收货地址：广东省深圳市南山区科技园1号", text(page, R.id.tv_user_address));
        View product = row((RecyclerView) page.findViewById(R.id.rv_products), 0);
        assertEquals("申论精讲讲义", text(product, R.id.tv_name));
        assertEquals("数量：1", text(product, R.id.tv_count));
        // The order page shows two prompt rows.
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_prompt)).getAdapter().getItemCount());

        View delivery = row((RecyclerView) page.findViewById(R.id.rv_express), 0);
        assertEquals("快递单号：SF1234567890", text(delivery, R.id.tv_logistics_order));
        // Clicking the delivery row copies its tracking number alone, without the label, and shows
        // a toast.
        delivery.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderWithoutExpressHidesDeliveryInfo() {
        UserOrderDetailsActivity page = open("user_order_details", "{\"constructParam\":{\"no\":\"201903090002\"}}", UserOrderDetailsActivity.class);
        TestSupport.waitFor(() -> "201903090002".equals(text(page, R.id.tv_order_no)));
        // Without express data the delivery block is GONE, and the product row states that no
        // delivery is needed.
        assertEquals(View.GONE, page.findViewById(R.id.ll_express_info).getVisibility());
        assertEquals("无需配送", text(row((RecyclerView) page.findViewById(R.id.rv_products), 0), R.id.tv_express));
    }

    @Test
    public void teamAdapterRendersMembersAndAgents() {
        // In text1 the dash marks where the consumption goes, giving "消费198元"; text2 prefixes the
        // team count on agent rows.
        TeamAdapter adapter = new TeamAdapter(from, JSON.parseObject("{\"text1\":\"消费-元\",\"text2\":\"团队\"}"));
        // A member with flag true is a plain row: no team, no scale, and the scale view GONE.
        adapter.add(member(true, null, null));
        // A member with flag false is an agent row: the team count goes before the consumption,
        // the scale gets a percent sign ("15" shows as "15%"), and the right arrow is shown.
        adapter.add(member(false, "5", "15"));
        RecyclerView list = new RecyclerView(from);
        list.setLayoutManager(new LinearLayoutManager(from));
        list.setAdapter(adapter);
        View plain = row(list, 0);
        assertEquals("李雷(138****0001)", text(plain, R.id.tv_name));
        assertEquals("消费198元", text(plain, R.id.tv_url));
        assertEquals(View.GONE, plain.findViewById(R.id.tv_sca).getVisibility());
        View agent = row(list, 1);
        assertEquals("团队5           消费198元", text(agent, R.id.tv_url));
        assertEquals("15%", text(agent, R.id.tv_sca));
        assertEquals(View.VISIBLE, agent.findViewById(R.id.iv_right).getVisibility());
    }

    private static TeamBean member(boolean flag, String team, String scale) {
        TeamBean bean = new TeamBean();
        bean.flag = flag;
        bean.nickname = "李雷";
        bean.mobile = "138****0001";
        bean.consumption = "198";
        bean.team = team;
        bean.scale = scale;
        return bean;
    }

    /**
     * openUnit is run from the bare activity, and the activity it starts is returned cast to cls.
     */
    private <T extends Activity> T open(String unitKey, String options, Class<T> cls) {
        Pdu.cmd.run(from, "openUnit", CommonUtil.genClickEventJson(unitKey, options, ""));
        return TestSupport.next(from, cls);
    }

    private static ShadowActivity.IntentForResult openCode(UserWalletActivity wallet) {
        click(wallet, R.id.btn_code);
        // Each call clicks again and takes the next recorded start-for-result, so a second call
        // yields a new intent.
        return shadowOf(wallet).getNextStartedActivityForResult();
    }

    /** The list of the pager's page at the position, once the page is laid out. */
    private static RecyclerView list(FragmentActivity page, int position) {
        View root = page.getWindow().getDecorView();
        // Laying out the decor view makes the pager create its current page fragments; the row it
        // returns is ignored.
        row((ViewGroup) root, 0);
        // The two pages use different pager ids: vp_content on the distribution page and vp_record
        // on the wallet detail page.
        ViewPager pager = (ViewPager) page.findViewById(page instanceof DistributionActivity ? R.id.vp_content : R.id.vp_record);
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>"; the
        // page's root view is an EasyRecyclerView wrapping the list.
        return ((EasyRecyclerView) page.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView()).getRecyclerView();
    }

    private static TextView byText(View view, String text) {
        // Depth-first search: the first TextView whose text matches exactly is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no view in the subtree shows the text, which the dialog wait in the wallet
        // test polls for.
        return null;
    }

    /** Clicks a view; the debounced listeners take the next click only after the looper ran. */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        // Idling runs queued work, so the debounce is cleared before the next click and the
        // click's effects are visible.
        TestSupport.idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at the position once the list is laid out. */
    private static View row(ViewGroup list, int position) {
        // Exact 480x1600 specs bind enough rows on screen; findViewHolderForAdapterPosition finds
        // only rows that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Other view groups, such as the decor view, return a child by its index.
        return list instanceof RecyclerView
                ? ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView
                : list.getChildAt(position);
    }
}
