/*
 * Builds one ExerParseDoexerciseParentFragment for each string, giving every fragment its raw
 * string and the same id_position. getItemPosition returns POSITION_NONE so that
 * notifyDataSetChanged rebuilds every page.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 练习题解析
 */

public class ExerciseParsePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    public ExerciseParsePagerAdapter(FragmentManager fm, List<String> uiDataList, int id_position) {
        super(fm);
        setuiDataList(uiDataList, true, id_position);
    }

    public void setuiDataList(List<String> uiDataList, boolean isClear, int id_position) {
        // When isClear is false the new fragments are added after the existing ones.
        if (isClear) {
            fragmentList.clear();
        }
        for (int i = 0; i < uiDataList.size(); i++) {
            String data = uiDataList.get(i);
            // Every fragment in one call gets the same id_position, and only the data string
            // differs.
            fragmentList.add(ExerParseDoexerciseParentFragment.newInstance(data, id_position));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 if the list is null, though the list is created at declaration.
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
}
