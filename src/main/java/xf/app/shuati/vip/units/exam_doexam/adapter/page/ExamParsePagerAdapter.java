/*
 * ViewPager adapter for the exam parse pages, built the same way as the exam-taking pager but with
 * parse fragments. Each JSON string becomes one page chosen by the type of the first uiList entry:
 * 2 yields a parse group cover, 3 a parse question fragment. All fragments are created when the
 * list is set and stored in fragmentList, which getItem indexes directly.
 */
package xf.app.shuati.vip.units.exam_doexam.adapter.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.exam_doexam.page.fragment.ExamParseGroupcoverFragmentExer;
import xf.app.shuati.vip.units.exam_doexam.page.fragment.ExamParseParentFragmentExer;
import xf.app.shuati.vip.utils.JsonUtil;

public class ExamParsePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    public ExamParsePagerAdapter(FragmentManager fm, List<String> uiDataList) {
        super(fm);
        setuiDataList(uiDataList, true);
    }

    /**
     * With isClear false the new pages are appended to the current ones; true starts from an empty
     * list.
     */
    public void setuiDataList(List<String> uiDataList, boolean isClear) {
        if (isClear) {
            fragmentList.clear();
        }
        for (int i = 0; i < uiDataList.size(); i++) {
            String data = uiDataList.get(i);
            // Only the first element of uiList decides the page kind; each string is parsed again
            // on every call, and strings of other types are skipped without adding a page.
            Integer type = JsonUtil.toJSONObject(data).getJSONArray("uiList").getJSONObject(0).getInteger("type");
            switch (type) {
                case 2:
                    Fragment fragment = ExamParseGroupcoverFragmentExer.newInstance(data);
                    fragmentList.add(fragment);
                    break;
                case 3:
                    fragment = ExamParseParentFragmentExer.newInstance(data);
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
     * Forces the pager to drop and recreate all pages on notifyDataSetChanged, so a changed
     * fragmentList is shown rather than stale pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
