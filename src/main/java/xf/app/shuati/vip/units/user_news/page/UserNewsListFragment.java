/*
 * Shows the news of one tag in a pull-to-refresh list fetched from the server's get_news_list.
 * newInstance stores the tag id and unit key as arguments, onCreate reads them back, and
 * onCreateView builds the list and starts the first load. Each refresh sends the tag id, then
 * either replaces the rows on success or stops the spinner and shows an alert on failure.
 */
package xf.app.shuati.vip.units.user_news.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.units.user_news.adapter.UserNewsAdapter;
import xf.app.shuati.vip.units.user_news.model.UserNewsBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 资讯列表: 一个标签下的资讯, 由服务器的 get_news_list 给出
 */
public class UserNewsListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String ARG_TAG_ID = "tag_id";
    private static final String ARG_UNIT_KEY = "unit_key";
    private String tagId;
    private String unitKey;
    private EasyRecyclerView ervNews;
    private UserNewsAdapter adapter;

    /**
     * unitData (the news tab's unit data) is not needed by the list; the page adapter passes it to
     * every page.
     */
    public static UserNewsListFragment newInstance(String tagId, String unitKey, String unitData) {
        // Only the tag id and the unit key are stored.
        UserNewsListFragment fragment = new UserNewsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG_ID, tagId);
        args.putString(ARG_UNIT_KEY, unitKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        tagId = getArguments().getString(ARG_TAG_ID);
        unitKey = getArguments().getString(ARG_UNIT_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_news_page, container, false);
        ervNews = (EasyRecyclerView) view.findViewById(R.id.erv_news);
        ervNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is made for each created view, and loading starts at once, so the rows
        // come in when the view is created.
        adapter = new UserNewsAdapter(getActivity());
        ervNews.setAdapterWithProgress(adapter);
        ervNews.setRefreshListener(this);
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        JSONObject param = new JSONObject();
        // Example body: {"tag_id": tag id}, sent under the unit key from the arguments.
        param.put("tag_id", tagId);
        Api api = new Api(unitKey, "get_news_list", param.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                JSONObject d = rt.getJSONObject("d");
                if (rt.getBooleanValue("s")) {
                    // Replaces the rows, so a pull to refresh does not repeat them.
                    adapter.clear();
                    adapter.addAll(d.getJSONArray("data").toJavaList(UserNewsBean.class));
                } else {
                    // When the server refuses, the rows already shown stay, the spinner stops and
                    // d.msg is shown.
                    ervNews.setRefreshing(false);
                    Alert.open(d.getString("msg"));
                }
            }

            @Override
            public void onError(String failed_result) {
                // Request failures show the failure text as it was received.
                ervNews.setRefreshing(false);
                Alert.open(failed_result);
            }
        }, getActivity());
        api.request();
    }
}
