/*
 * Robolectric tests bind user-center adapters directly, with no hosting page, and read the views
 * they produce. A bare BaseUnitActivity supplies the context, and one RecyclerView serves as the
 * parent for every holder. bind creates and binds a holder the way a RecyclerView would, so single
 * rows can be checked without layout. The sign-list test instead attaches its adapter to the
 * parent and lays it out. The tests check pool-backed subtitles, the night-mode switch written to
 * shared preferences, and rank badges.
 */
package xf.app.shuati.vip.main;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.net.liantigou.pdu.Pdu;
import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.units.user_center.adapter.UserCenterInfoBtnAdapter;
import xf.app.shuati.vip.units.user_center.adapter.UserCenterSettingAdapter;
import xf.app.shuati.vip.units.user_center.adapter.UserSignListAdapter;
import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.units.user_center.model.UserSignListBean;
import xf.app.shuati.vip.widgets.switchbutton.SwitchButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** User-center parts with no host render their rows from data. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterPartsTest {

    /**
     * Field initializers run once per test instance, so each test gets a fresh activity and
     * parent.
     */
    private final BaseUnitActivity activity = Robolectric.buildActivity(BaseUnitActivity.class).setup().get();
    private final RecyclerView parent = new RecyclerView(activity);

    {
        // The parent needs a layout manager so that the sign-list test can measure and lay it out.
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    private View bind(RecyclerView.Adapter adapter, int position) {
        // The holder is built for the item's own view type, so mixed adapters get the right
        // layout: the empty-string entry becomes a blank line, while beans become button rows.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * subtext may be a dotted path into the Pdu.dp pool, and isEnd marks the last row of a group.
     */
    private static UserCenterBtnBean btn(String type, String label, String subtext, boolean isEnd) {
        UserCenterBtnBean bean = new UserCenterBtnBean();
        bean.type = type;
        bean.label = label;
        bean.subtext = subtext;
        bean.isEnd = isEnd;
        return bean;
    }

    @Test
    public void infoRowsShowPoolValuesAndCloseTheirGroup() {
        // The merged pool data is what the rows read: the path "p.user.nickname" resolves to the
        // nickname set here.
        Pdu.dp.merge(JSON.parseObject("{\"p\":{\"user\":{\"nickname\":\"小明\",\"subject\":{\"name\":\"行测\"}}}}"));
        UserCenterInfoBtnAdapter adapter = new UserCenterInfoBtnAdapter(activity);
        // An empty string item renders as the blank separator row asserted at position 0.
        adapter.add("");
        adapter.add(btn("nickname", "昵称", "p.user.nickname", false));
        // This row has a null subtext, yet the test expects it to show the subject name merged
        // into the pool above.
        adapter.add(btn("subject", "科目", null, true));
        assertNotNull(bind(adapter, 0).findViewById(R.id.blank_line));
        View nickname = bind(adapter, 1);
        assertEquals("昵称", ((TextView) nickname.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("小明", ((TextView) nickname.findViewById(R.id.tv_subtitle)).getText().toString());
        // A row with isEnd false shows underline2.
        assertEquals(View.VISIBLE, nickname.findViewById(R.id.underline2).getVisibility());
        View subject = bind(adapter, 2);
        assertEquals("行测", ((TextView) subject.findViewById(R.id.tv_subtitle)).getText().toString());
        // The closing row swaps underline2 for underline, which ends the group.
        assertEquals(View.VISIBLE, subject.findViewById(R.id.underline).getVisibility());
        assertEquals(View.GONE, subject.findViewById(R.id.underline2).getVisibility());
    }

    @Test
    public void nightModeSwitchKeepsItsState() {
        UserCenterSettingAdapter adapter = new UserCenterSettingAdapter(activity);
        adapter.add(btn("pattern", "夜间模式", null, true));
        SwitchButton night = (SwitchButton) bind(adapter, 0).findViewById(R.id.switch_btn);
        assertEquals(View.VISIBLE, night.getVisibility());
        // The switch starts unchecked when no isDark value is stored.
        assertFalse(night.isChecked());
        night.performClick();
        // Clicking the switch stores isDark=true in the "config" preferences.
        assertTrue(activity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isDark", false));
        // A newly bound row reads the stored value back, so the state survives rebinding.
        assertTrue(((SwitchButton) bind(adapter, 0).findViewById(R.id.switch_btn)).isChecked());

        // the switch's row rebound to the password entry shows its arrow and no switch
        adapter.add(btn("password", "修改密码", null, true));
        // A single holder is bound first to the switch row and then to the password row, as
        // recycling would do, which checks that binding resets the switch and arrow visibility.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.switch_btn).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_arrow_r).getVisibility());
    }

    @Test
    public void signListRanksWithBadgesForTheFirstThree() {
        List<UserSignListBean> signs = new ArrayList<>();
        // The four users get sign totals of 10, 9, 8 and 7, so their ranks are 1 to 4.
        for (int i = 0; i < 4; i++) {
            UserSignListBean bean = new UserSignListBean();
            bean.nickname = "用户" + i;
            bean.sign_total = 10 - i;
            signs.add(bean);
        }
        UserSignListAdapter adapter = new UserSignListAdapter(R.layout.item_user_sign_list);
        adapter.setNewData(signs);
        parent.setAdapter(adapter);
        // An exact 480x800 pass lays out the parent so the adapter creates children; all four rows
        // fit, so getChildAt indexes match ranks.
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 800);
        View first = parent.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tvOne)).getText().toString());
        // The top three ranks carry a badge background.
        assertNotNull(first.findViewById(R.id.tvOne).getBackground());
        assertEquals("用户0", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        assertEquals("已签到10天", ((TextView) first.findViewById(R.id.tvDay)).getText().toString());
        View fourth = parent.getChildAt(3);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tvOne)).getText().toString());
        // From the fourth rank on, the rank is shown as plain text with no background.
        assertNull(fourth.findViewById(R.id.tvOne).getBackground());
    }
}
