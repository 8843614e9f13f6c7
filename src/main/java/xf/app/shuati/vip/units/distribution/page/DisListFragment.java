/*
 * Generic list fragment: a subclass gives the adapter and row type, and the area JSON travels in
 * the arguments bundle set by withArea. onCreateView builds a recycler view, attaches the adapter,
 * then sends one request under the host page's unit key; when the reply's s is true, the list is
 * converted to the subclass's bean type and appended, otherwise d's msg is toasted.
 */
package xf.app.shuati.vip.units.distribution.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * A list page: its area JSON names the server action (and its param) that gives the rows
 * (rt.d.list); the request goes to the host page's unit.
 */
public abstract class DisListFragment<T> extends Fragment {
    private static final String ARG_AREA = "area";
    private RecyclerArrayAdapter<T> adapter;

    /**
     * Subclass factories call this so the area survives fragment re-creation, which restores
     * arguments but not constructor fields.
     */
    static <F extends DisListFragment<?>> F withArea(F fragment, String areaJson) {
        Bundle args = new Bundle();
        args.putString(ARG_AREA, areaJson);
        fragment.setArguments(args);
        return fragment;
    }

    protected abstract RecyclerArrayAdapter<T> createAdapter(JSONObject area);

    protected abstract Class<T> beanClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JSONObject area = JsonUtil.toJSONObject(getArguments().getString(ARG_AREA));
        EasyRecyclerView ervList = new EasyRecyclerView(getActivity());
        ervList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter(area);
        ervList.setAdapter(adapter);
        // Requires the host to be a BaseUnitActivity with a unit; other hosts fail the cast.
        String unitKey = ((BaseUnitActivity) getActivity()).unit.unitKey;
        // A new request runs on each view creation, and its rows go into that view's fresh
        // adapter.
        new Api(unitKey, JsonUtil.getJsonData(area, "action"), JsonUtil.getJsonData(area, "param"), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                if (rt.getBooleanValue("s")) {
                    adapter.addAll(rt.getJSONObject("d").getJSONArray("list").toJavaList(beanClass()));
                } else {
                    Alert.open(rt.getJSONObject("d").getString("msg"));
                }
            }

            @Override
            public void onError(String failed_result) {
                Alert.open(failed_result);
            }
        }, getActivity()).request();
        return ervList;
    }
}
