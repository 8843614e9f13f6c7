/*
 * Binds the generic list to RevenueBean rows drawn by RevenueAdapter, which also gets the area
 * JSON.
 */
package xf.app.shuati.vip.units.distribution.page;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.units.distribution.adapter.RevenueAdapter;
import xf.app.shuati.vip.units.distribution.model.RevenueBean;

/**
 * 我的收益: revenue entries (description, time, amount).
 */
public class MyRevenueFragment extends DisListFragment<RevenueBean> {

    public static MyRevenueFragment newInstance(String areaJson) {
        // Builds the fragment with its area in the arguments; MyRecordFragment does the same with
        // its own class.
        return withArea(new MyRevenueFragment(), areaJson);
    }

    @Override
    protected RecyclerArrayAdapter<RevenueBean> createAdapter(JSONObject area) {
        return new RevenueAdapter(getActivity(), area);
    }

    @Override
    protected Class<RevenueBean> beanClass() {
        return RevenueBean.class;
    }
}
