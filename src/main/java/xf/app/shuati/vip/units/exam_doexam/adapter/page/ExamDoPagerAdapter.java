/*
 * ViewPager adapter for the exam-taking pages. Each JSON string in the list becomes one page,
 * picked by the type of the first entry in its uiList array: 2 gives a group cover fragment, 3 a
 * question fragment. Fragments are created eagerly whenever the list is set and kept in
 * fragmentList, and getItem hands back those stored instances by position.
 */
package xf.app.shuati.vip.units.exam_doexam.adapter.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.exam_doexam.page.fragment.ExamDoParentFragmentExer;
import xf.app.shuati.vip.units.exam_doexam.page.fragment.ExamGroupcoverFragmentExer;
import xf.app.shuati.vip.utils.JsonUtil;

public class ExamDoPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();


    public ExamDoPagerAdapter(FragmentManager fm,List<String> uiDataList) {
        super(fm);
        setuiDataList(uiDataList,true);
    }

    /**
     * isClear true replaces all pages; false appends the new ones after the existing pages. A
     * string whose first uiList type is neither 2 nor 3 adds no page, so page positions can fall
     * behind indexes in uiDataList.
     */
    public void setuiDataList(List<String> uiDataList,boolean isClear) {
        if(isClear){
            fragmentList.clear();
        }
        for (int i = 0; i < uiDataList.size(); i++) {
            String data = uiDataList.get(i);
            Integer type = JsonUtil.toJSONObject(data).getJSONArray("uiList").getJSONObject(0).getInteger("type");
            switch (type) {
                case 2:
                    Fragment fragment = ExamGroupcoverFragmentExer.newInstance(data);
                    fragmentList.add(fragment);
                    break;
                case 3:
                    fragment = ExamDoParentFragmentExer.newInstance(data);
                    fragmentList.add(fragment);
                    break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so after
     * each setuiDataList call the pages are rebuilt from getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
