package xf.app.shuati.vip.units.user_news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

import xf.app.shuati.vip.units.user_news.model.NewsTabBean;
import xf.app.shuati.vip.units.user_news.page.UserNewsListFragment;

/**
 * One list page per news tab; every page gets the same unit key and unit data, and only the tab id
 * differs.
 */
public class UserNewsPageAdapter extends FragmentPagerAdapter {
    List<NewsTabBean> beanList;
    String unitKey;
    String pb_unitData;

    public UserNewsPageAdapter(FragmentManager fm, List<NewsTabBean> beanList, String unitKey,String pbUnitData) {
        super(fm);
        this.beanList = beanList;
        this.unitKey = unitKey;
        this.pb_unitData = pbUnitData;
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes beanList is non-null whenever the pager asks for a page, even though getCount
        // tolerates null.
        String tagsId = beanList.get(position).getId();
        return UserNewsListFragment.newInstance(tagsId,unitKey,pb_unitData);
    }

    @Override
    public int getCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return beanList.get(position).getName();
    }

    // Pages are kept alive instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
