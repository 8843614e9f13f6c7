/*
 * Supplies a ViewPager with one record page per switch bean, titled by the bean's label. Each page
 * is built in getItem from a request object holding action get_records and param {type: k}, passed
 * to the fragment as JSON text. updateData swaps the whole list and tells the pager to read the
 * count and titles again.
 */
package xf.app.shuati.vip.units.user_wallet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import xf.app.shuati.vip.units.distribution.page.MyRecordFragment;
import xf.app.shuati.vip.units.user_wallet.model.UserWalletSwitchBean;

/**
 * One records page per tab; each lists the server's get_records for its type.
 */
public class UserWalletDetailRecordPagerAdapter extends FragmentPagerAdapter {
    private List<UserWalletSwitchBean> beanList;

    public UserWalletDetailRecordPagerAdapter(FragmentManager fm, List<UserWalletSwitchBean> beanList) {
        super(fm);
        this.beanList = beanList;
    }

    @Override
    public Fragment getItem(int position) {
        JSONObject param = new JSONObject();
        // For a bean whose k is "all", the fragment receives param {"type":"all"} under action
        // get_records.
        param.put("type", beanList.get(position).k);
        JSONObject area = new JSONObject();
        area.put("action", "get_records");
        area.put("param", param);
        return MyRecordFragment.newInstance(area.toJSONString());
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return beanList.get(position).label;
    }

    /**
     * Keeps the given list itself rather than a copy. FragmentPagerAdapter only calls getItem for
     * positions whose fragment the manager does not already hold.
     */
    public void updateData(List<UserWalletSwitchBean> beanList) {
        this.beanList = beanList;
        notifyDataSetChanged();
    }
}
