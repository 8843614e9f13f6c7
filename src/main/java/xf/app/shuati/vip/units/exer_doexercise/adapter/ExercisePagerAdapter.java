/*
 * Turns a list of JSON page strings into one fragment per page for a state-saving pager. The
 * integer "type" of the first uiList entry picks the fragment class: 1 cover, 2 group cover, 3
 * exercise, 4 group summary. Each fragment receives its index as a string. getItemPosition makes
 * notifyDataSetChanged rebuild every page, and saveState drops the saved fragment states.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerCoverFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseParentFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerGroupcoverFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerGroupsummaryFragmentExer;
import xf.app.shuati.vip.utils.JsonUtil;

public class ExercisePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fragments are created up front, and getItem only returns the one at the requested position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public ExercisePagerAdapter(FragmentManager fm, List<String> uiDataList) {
        super(fm);
        setuiDataList(uiDataList, true);
    }

    public void setuiDataList(List<String> uiDataList, boolean isClear) {
        if (isClear) {
            // When isClear is false the new fragments are appended, but their indices still count
            // from 0 within the new list.
            fragmentList.clear();
        }
        for (int i = 0; i < uiDataList.size(); i++) {
            String data = uiDataList.get(i);
            // Each string must contain a uiList array whose first object has an integer type. If
            // the key is missing or the JSON is invalid, an exception is thrown here.
            Integer type = JsonUtil.toJSONObject(data).getJSONArray("uiList").getJSONObject(0).getInteger("type");
            // A type outside 1 to 4 adds no fragment. Later indices then stop matching positions:
            // if item 1 has type 5, item 2's fragment sits at position 1 but receives "2".
            switch (type) {
                case 1:
                    fragmentList.add(ExerCoverFragmentExer.newInstance(i + ""));
                    break;
                case 2:
                    fragmentList.add(ExerGroupcoverFragmentExer.newInstance(i + ""));
                    break;
                case 3:
                    fragmentList.add(ExerDoexerciseParentFragmentExer.newInstance(i + ""));
                    break;
                case 4:
                    boolean isLast = false;
                    // Only the last string in this call counts as last: with 5 strings, only i ==
                    // 4.
                    if (i == uiDataList.size() - 1) {
                        isLast = true;
                    }
                    fragmentList.add(ExerGroupsummaryFragmentExer.newInstance(i + "", isLast));
                    break;
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // 要重写该方法 notifyDataSetChanged 才能生效
        return POSITION_NONE;
    }

    // 不保存各Fragment的状态
    @Override
    public Parcelable saveState() {
        // FragmentStatePagerAdapter stores the fragments' saved states under "states". Replacing
        // that array with null means restored pages start with no saved state.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
