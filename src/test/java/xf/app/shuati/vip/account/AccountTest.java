/*
 * Drives the account pages through the app's own openUnit command issued from a plain host
 * activity. The server is seeded with the shipped data plus account/data.json. Each test types
 * into fields, clicks through the helpers below, and waits on toasts or on the page finishing. It
 * then checks the server's stored JSON through JSONPath, so the assertions see what the page
 * actually sent. Server and host are rebuilt before each test, and the server is stopped after it.
 */
package xf.app.shuati.vip.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.net.liantigou.pdu.Pdu;
import stubserver.Server;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.TestSupport;
import xf.app.shuati.vip.model.AddressBean;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.units.user_address.page.AddressEditActivity;
import xf.app.shuati.vip.units.user_address.viewholder.AddressViewHolder;
import xf.app.shuati.vip.units.user_area.User_area;
import xf.app.shuati.vip.units.user_area.page.UserAreaActivity;
import xf.app.shuati.vip.units.user_feedback.page.UserFeedbackActivity;
import xf.app.shuati.vip.units.user_findpassword.page.UserFindpasswordActivity;
import xf.app.shuati.vip.units.user_reg.page.UserRegActivity;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectGroupAdapter;
import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;
import xf.app.shuati.vip.units.user_subject.page.UserSubjectActivity;
import xf.app.shuati.vip.units.user_subject.page.UserSubjectSecondActivity;
import xf.app.shuati.vip.utils.CommonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens, opened through their units on the seed plus account/data.json. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * store() reads from this server, so setUp must assign it before any helper runs.
     */
    private Server server;
    /**
     * openUnit starts pages from this activity; TestSupport.next reads the page it started last.
     */
    private Activity from;

    @Before
    public void setUp() throws Exception {
        // startServer also points the app at the new port. A fresh server per test keeps one
        // test's stored changes out of the next.
        server = TestSupport.startServer("account/data.json");
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registrationGoesThroughSignInStandIn() {
        UserRegActivity reg = open("user_reg", UserRegActivity.class);
        assertEquals("欢迎注册", text(reg, R.id.tv_title));
        fill(reg, R.id.et_phone, "13900000001");
        // The phone must be filled before requesting a code. The toast comes from a server reply,
        // so the test waits for its exact text.
        click(reg, R.id.btn_resend);
        waitToast("本服务不能发送短信，验证码为 6789");
        fill(reg, R.id.et_nick, "小王");
        fill(reg, R.id.et_authcode, "6789");
        fill(reg, R.id.et_password, "abc123");
        // The agreement toggle must be set before submitting; the next test shows that submission
        // is refused without it.
        click(reg, R.id.tv_check);
        click(reg, R.id.loging);
        // Finishing, the toast and the stored nickname show the server accepted the account. The
        // mobile number in Pdu.dp shows the app also holds the new user.
        TestSupport.waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小王", store("account.users['13900000001'].nickname"));
        assertEquals("13900000001", Pdu.dp.get("p.user.mobile"));
    }

    @Test
    public void registrationChecksFieldsAgreementAndTakenPhone() {
        UserRegActivity reg = open("user_reg", UserRegActivity.class);
        fill(reg, R.id.et_nick, "小王");
        fill(reg, R.id.et_authcode, "6789");
        fill(reg, R.id.et_password, "abc123");
        // Checks run in order: phone, then agreement, then the server's taken-phone reply. Each is
        // reached only after the previous one passes.
        click(reg, R.id.loging);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(reg, R.id.et_phone, "13800000000");
        click(reg, R.id.loging);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.iv_check);
        click(reg, R.id.loging);
        // Only this check needs waiting because the server produces it; the local checks above
        // have set their toast by the time click() returns.
        waitToast("该手机号已注册");
        assertFalse(reg.isFinishing());
        // After the refusal the page stays open with its fields, and the clear control empties the
        // phone field.
        click(reg, R.id.phone_clear);
        assertEquals("", text(reg, R.id.et_phone));
    }

    @Test
    public void findPasswordChecksCodeAndResets() {
        UserFindpasswordActivity page = open("user_findpassword", UserFindpasswordActivity.class);
        // Waiting for the title makes sure the page has finished setting up before fields are
        // filled.
        TestSupport.waitFor(() -> "找回密码".equals(text(page, R.id.tv_topbar_title)));
        fill(page, R.id.et_phone, "13800000000");
        fill(page, R.id.et_authcode, "1234");
        fill(page, R.id.et_password, "newpass");
        click(page, R.id.btn_submit);
        // The server rejects a wrong code without finishing the page. The same form is then
        // resubmitted with the right code.
        waitToast("验证码错误");
        fill(page, R.id.et_authcode, "6789");
        click(page, R.id.btn_submit);
        TestSupport.waitFor(page::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // The stored password proves the reset reached the server, not just that a toast appeared.
        assertEquals("newpass", store("account.users['13800000000'].password"));
    }

    @Test
    public void feedbackShowsContactsAndSubmitsText() {
        UserFeedbackActivity page = open("user_feedback", UserFeedbackActivity.class);
        RecyclerView rows = ((EasyRecyclerView) page.findViewById(R.id.erv_btn)).getRecyclerView();
        assertEquals(3, rows.getAdapter().getItemCount());
        View tel = row(rows, 1);
        assertEquals("客服电话", text(tel, R.id.tv_title));
        assertEquals("拨打", text(tel, R.id.btn));
        TextView btn = (TextView) tel.findViewById(R.id.btn);
        // The button must be tall enough for its padding plus one line of text, so its label is
        // not clipped.
        assertTrue(btn.getHeight() >= btn.getPaddingTop() + btn.getLineHeight() + btn.getPaddingBottom());
        tel.findViewById(R.id.btn).performClick();
        // The button starts ACTION_DIAL, which only opens the dialer with the number as a tel:
        // URI.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Submitting while empty is refused at once with a prompt toast. Once text is entered, the
        // same control sends it and closes the page.
        click(page, R.id.ll_topbar_right);
        assertEquals("请写下您的意见或建议", ShadowToast.getTextOfLatestToast());
        fill(page, R.id.et_feedback, "希望增加夜间模式");
        click(page, R.id.ll_topbar_right);
        TestSupport.waitFor(page::isFinishing);
        // Index 0 relies on the seeded store holding no feedback, so this text becomes the first
        // entry.
        assertEquals("希望增加夜间模式", store("account.feedback[0].content"));
    }

    @Test
    public void subjectRowsExpandAndSecondPageSubmitsExam() {
        UserSubjectActivity page = open("user_subject", UserSubjectActivity.class);
        TestSupport.waitFor(() -> "国考".equals(text(page, R.id.tv_topbar_title)));
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.rv_subject);
        // Two collapsed groups. Clicking row 0 inserts its two children after it (4 rows), and
        // clicking again removes them (2 rows).
        assertEquals(2, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("言语理解", text(row(rv, 1), R.id.title));
        row(rv, 0).performClick();
        assertEquals(2, rv.getAdapter().getItemCount());

        // The top bar's middle opens the second page; next() asserts it is the page that was
        // started.
        click(page, R.id.fl_topbar_middle);
        UserSubjectSecondActivity second = TestSupport.next(page, UserSubjectSecondActivity.class);
        // A drawable on the left icon marks the page as loaded before its lists are read.
        TestSupport.waitFor(() -> ((ImageView) second.findViewById(R.id.iv_topbar_left)).getDrawable() != null);
        View section = row((ViewGroup) second.findViewById(R.id.lvRight), 0);
        assertEquals("公务员", text(section, R.id.tv_title));
        // Child 1 of the section is its second exam. Clicking it saves the group and finishes the
        // page.
        View exam = ((LinearLayout) section.findViewById(R.id.ll_child)).getChildAt(1);
        assertEquals("省考", ((TextView) exam).getText().toString());
        exam.performClick();
        TestSupport.waitFor(second::isFinishing);
        assertEquals("sk", store("p.user.subjectgroup"));

        // Robolectric does not route the second page's result by itself, so it is handed to the
        // first page here. The page then reloads with the new group in its title and rows.
        shadowOf(page).receiveResult(new Intent(page, UserSubjectSecondActivity.class), Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> "省考".equals(text(page, R.id.tv_topbar_title)));
        assertEquals("省考行测", text(row(rv, 0), R.id.title));
    }

    @Test
    public void subjectSecondPageOpensWithoutStoredGroups() {
        // Built with no intent and no prior open, the page must still start and show an empty left
        // list.
        UserSubjectSecondActivity second = Robolectric.buildActivity(UserSubjectSecondActivity.class).setup().get();
        assertEquals(0, ((ListView) second.findViewById(R.id.lvLeft)).getCount());
    }

    @Test
    public void subjectSaveSendsChosenSubjectAndOption() {
        UserSubjectActivity page = open("user_subject", UserSubjectActivity.class);
        TestSupport.waitFor(() -> "国考".equals(text(page, R.id.tv_topbar_title)));
        RecyclerView rv = (RecyclerView) page.findViewById(R.id.rv_subject);
        row(rv, 0).performClick();
        // After expanding group 0, row 2 is its second child. Picking it shows the extension list.
        row(rv, 2).performClick();
        RecyclerView extend = (RecyclerView) page.findViewById(R.id.rv_subject_extand);
        assertEquals("省级", text(row(extend, 0), R.id.subtitle));
        // Clicking rows 0 and 2 changes row 0's subtitle, and the store below ends up with one
        // extension key, so one option stays chosen.
        row(extend, 0).performClick();
        row(extend, 2).performClick();
        assertEquals("地市级", text(row(extend, 0), R.id.subtitle));
        click(page, R.id.ll_topbar_right);
        TestSupport.waitFor(page::isFinishing);
        assertEquals("数量关系", store("p.user.subject.name"));
        // The saved subject name and the one-element extension list confirm that both choices were
        // sent.
        assertEquals(Collections.singletonList("dj"), JSONPath.eval(server.store(), "$.p.user.setting.subject_extend"));
    }

    @Test
    public void areaTagsSelectOneAtATime() {
        UserAreaActivity page = open("user_area", UserAreaActivity.class);
        TestSupport.waitFor(() -> "选择地区".equals(text(page, R.id.tv_topbar_title)));
        RecyclerView groups = ((EasyRecyclerView) page.findViewById(R.id.rv_area_2)).getRecyclerView();
        TagFlowLayout first = (TagFlowLayout) row(groups, 0).findViewById(R.id.id_flowlayout);
        // Group 0 opens with tag 1 preselected and saving enabled. Tapping tag 0 moves the
        // selection to it.
        assertEquals(Collections.singleton(1), first.getSelectedList());
        assertTrue(page.findViewById(R.id.tv_topbar_right).isEnabled());
        first.getChildAt(0).performClick();
        assertEquals(Collections.singleton(0), first.getSelectedList());
        ((TagFlowLayout) row(groups, 1).findViewById(R.id.id_flowlayout)).getChildAt(0).performClick();
        // Idling lets the list rebind before row 0 is read again. Picking in group 1 cleared group
        // 0, so one tag across all groups stays selected.
        TestSupport.idle();
        assertTrue(((TagFlowLayout) row(groups, 0).findViewById(R.id.id_flowlayout)).getSelectedList().isEmpty());
        page.findViewById(R.id.tv_topbar_right).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals("地区已切换为汕头", ShadowToast.getTextOfLatestToast());
        // The saved key is the one for the tag chosen last, in group 1.
        assertEquals("4405", store("p.user.area.key"));
    }

    @Test
    public void areaRegionWithoutTagsIsChosenItself() {
        UserAreaActivity page = open("user_area", UserAreaActivity.class);
        TestSupport.waitFor(() -> "选择地区".equals(text(page, R.id.tv_topbar_title)));
        RecyclerView regions = ((EasyRecyclerView) page.findViewById(R.id.rv_area_1)).getRecyclerView();
        // Region 2 enables saving on its own and region 1 disables it, so availability follows the
        // chosen region. Choosing 2 again makes it the saved one, key "0".
        row(regions, 2).performClick();
        assertTrue(page.findViewById(R.id.tv_topbar_right).isEnabled());
        row(regions, 1).performClick();
        assertFalse(page.findViewById(R.id.tv_topbar_right).isEnabled());
        row(regions, 2).performClick();
        TestSupport.idle();
        page.findViewById(R.id.tv_topbar_right).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals("0", store("p.user.area.key"));
    }

    @Test
    public void addressRowOpensEditorWithRequest15() {
        // AddressViewHolder has no host page: a BaseUnitActivity (any unit) holds its list.
        Intent hostIntent = new Intent().putExtra("unit", new User_area());
        // The list below takes its context from this host, so the editor the row opens is recorded
        // as started by host.
        BaseUnitActivity host = Robolectric.buildActivity(BaseUnitActivity.class, hostIntent).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The second JSON supplies the editor's labels: its title and the empty-address toast
        // below both come from it.
        AddressViewHolder holder = new AddressViewHolder(list, "{\"icon_left\":\"place\",\"icon_right\":\"arrow_right\"}",
                "{\"title\":\"编辑地址\",\"consignee\":\"收货人\",\"phone\":\"手机号\",\"text\":\"所在地区\",\"address\":\"详细地址\",\"btn_save\":\"保存\"}");
        AddressBean address = ((JSONObject) store("p.address[0]")).toJavaObject(AddressBean.class);
        holder.setData(address);
        assertEquals("张三  13800000000", text(holder.itemView, R.id.tv_title));
        assertEquals("广东省深圳市南山区科技园1号", text(holder.itemView, R.id.tv_subtitle));
        holder.itemView.findViewById(R.id.fl_right).performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The editor is opened for a result with request code 15. It is then built by hand from
        // the captured intent.
        assertEquals(15, started.requestCode);
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, started.intent).setup().get();
        assertEquals("编辑地址", text(edit, R.id.tv_topbar_title));
        assertEquals("科技园1号", text(edit, R.id.et_address));
        fill(edit, R.id.et_address, "");
        edit.findViewById(R.id.tv_topbar_right).performClick();
        // Saving an empty address shows that field's label from the holder's JSON as a toast, and
        // the page stays open.
        assertEquals("详细地址", ShadowToast.getTextOfLatestToast());
        fill(edit, R.id.et_address, "科技园2号");
        edit.findViewById(R.id.tv_topbar_right).performClick();
        TestSupport.waitFor(edit::isFinishing);
        // RESULT_OK together with the stored new address shows the edit reached the server and was
        // reported back.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("科技园2号", store("p.address[0].address"));
    }

    @Test
    public void subjectGroupAdapterRendersExams() {
        SubjectGroupAdapter adapter = new SubjectGroupAdapter(from);
        SubjectGroupModel model = ((JSONObject) store("p.subjectgroup")).toJavaObject(SubjectGroupModel.class);
        // Only the first group's children are added, so the two rows are that group's exams in
        // stored order.
        adapter.addAll(model.getSubjectgroup().get(0).child);
        RecyclerView list = new RecyclerView(from);
        list.setLayoutManager(new LinearLayoutManager(from));
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("国考", "省考"), Arrays.asList(text(row(list, 0), R.id.tv_name), text(row(list, 1), R.id.tv_name)));
    }

    private <T extends Activity> T open(String unitKey, Class<T> cls) {
        // Runs the same command a click in the app would, so the unit decides which page opens;
        // next() checks that it is cls.
        Pdu.cmd.run(from, "openUnit", CommonUtil.genClickEventJson(unitKey, null, ""));
        return TestSupport.next(from, cls);
    }

    private Object store(String path) {
        // Paths are relative to the store root; for example, "p.user.mobile" becomes
        // "$.p.user.mobile".
        return JSONPath.eval(server.store(), "$." + path);
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so callers wait right after the action that should
        // raise it.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks a view; the debounced listeners take the next click only after the looper ran. */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void fill(Activity page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    /**
     * Reads from the whole page; the View overload reads inside one row, where the same ids repeat
     * across rows.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at the position once the list is laid out. */
    private static View row(ViewGroup list, int position) {
        // A fixed 480x1600 px measure and layout makes the list bind its views. The requested
        // position must fall within that area, or no view holder exists for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Other groups are indexed by child, which matches the item position only while the list
        // is not scrolled.
        return list instanceof RecyclerView
                ? ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView
                : list.getChildAt(position);
    }
}
