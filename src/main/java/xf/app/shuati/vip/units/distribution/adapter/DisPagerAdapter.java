/*
 * Feeds the distribution page's ViewPager. The constructor pulls the users, revenue and record
 * sections out of the unit JSON and builds one fragment for each, in that fixed order. The tab
 * titles come from the list the caller passes. Page i therefore shows fragment i under title i, so
 * the caller's label order must follow users, revenue, record.
 */
package xf.app.shuati.vip.units.distribution.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.distribution.page.MyRecordFragment;
import xf.app.shuati.vip.units.distribution.page.MyRevenueFragment;
import xf.app.shuati.vip.units.distribution.page.MyUserFragment;
import xf.app.shuati.vip.utils.JsonUtil;

public class DisPagerAdapter extends FragmentPagerAdapter {
    List<String> list;
    JSONObject unitObject;
    private List<Fragment> mFragmentList = new ArrayList<>();

    public DisPagerAdapter(FragmentManager fm, List<String> list, JSONObject jsonData) {
        super(fm);
        this.list = list;
        // Sections are looked up by dotted path; for example prefix + "revenue" reads
        // data.pages.main.area_list.revenue.
        String prefix = "data.pages.main.area_list.";
        String team = JsonUtil.getJsonData(jsonData, prefix + "team");
        String revenue = JsonUtil.getJsonData(jsonData, prefix + "revenue");
        String users = JsonUtil.getJsonData(jsonData, prefix + "users");
        String record = JsonUtil.getJsonData(jsonData, prefix + "record");

        String isFactor = (Pdu.dp.get("p.user.distribution." + "is_factor"));
        // Insertion order fixes the positions: 0 is users, 1 is revenue and 2 is record. getItem
        // returns fragments by this index.
        mFragmentList.add(MyUserFragment.newInstance(users));
        mFragmentList.add(MyRevenueFragment.newInstance(revenue));
        mFragmentList.add(MyRecordFragment.newInstance(record));
        this.unitObject = jsonData;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * The count follows the title list, up to the three fragments that exist; further catalog
     * labels get no page.
     */
    @Override
    public int getCount() {
        return Math.min(list.size(), mFragmentList.size());
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // position is always below getCount, which never exceeds list.size(), so this lookup stays
        // in range.
        return list.get(position);
    }

    // Fragments are kept alive; nothing is destroyed here.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
