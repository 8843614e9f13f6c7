/*
 * Lists a course's live sessions and replays in the course detail screen and opens them.
 * newInstance stores unitKey, no and pageData as arguments that onCreate reads back, and onAttach
 * keeps the host as a UserCourseDetailActivity, whose llCache view this class can show.
 * onCreateView inflates once; initView then reads the live and replay commands and item style from
 * pageData, sets up the adapter and starts a load. onRefresh asks get_live_list for the course
 * number and replaces the list with live_data. onItemClick runs the live command for a running
 * session or the replay command for a replay, and shows a notice otherwise.
 */
package xf.app.shuati.vip.units.user_course.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.units.download_my.util.CacheVideoUtil;
import xf.app.shuati.vip.units.user_course.adapter.UserCourseLiveAdapter;
import xf.app.shuati.vip.units.user_course.model.UserCourseLiveBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.utils.LogUtil;

/**
 * 模块说明：课程列表
 */
public class UserCourseLiveListFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Holds d.is_cache from the last successful reply; the value "1" reveals the host's llCache
     * view.
     */
    String is_cache;
    private String unitKey;
    /**
     * Course number sent as the no field of each get_live_list request.
     */
    private String no;
    private String pageData;
    private String vodCmdType;
    /**
     * The replay param is rewritten by each replay click and kept for the next one.
     */
    private String vodParam;
    /**
     * Set in onAttach; its llCache view is changed directly from the reply callback.
     */
    private UserCourseDetailActivity activity;
    /**
     * Kept so a recreated view reuses the already bound list and its rows.
     */
    private View view;
    @BindView(R.id.erv_live)
    EasyRecyclerView ervLive;
    private UserCourseLiveAdapter adapter;
    private String liveCmdType;
    /**
     * The live param keeps the last started session's id between clicks.
     */
    private String liveParam;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a UserCourseDetailActivity.
        activity = (UserCourseDetailActivity) context;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param unitKey Parameter 1.
     * @param no Parameter 2.
     * @param pageData Parameter 3.
     * @return A new instance of fragment UserCourseLiveListFragment.
     */
    public static UserCourseLiveListFragment newInstance(String unitKey, String no, String pageData) {
        // Arguments travel in a Bundle so they survive recreation through the empty constructor.
        UserCourseLiveListFragment fragment = new UserCourseLiveListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, unitKey);
        args.putString(ARG_PARAM2, no);
        args.putString(ARG_PARAM3, pageData);
        fragment.setArguments(args);
        return fragment;
    }

    public UserCourseLiveListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the three fields stay null.
        if (getArguments() != null) {
            unitKey = getArguments().getString(ARG_PARAM1);
            no = getArguments().getString(ARG_PARAM2);
            pageData = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, initView and the first load run only when no view exists yet.
        if (view == null) {
            // 加载Fragment Ui布局文件
            view = inflater.inflate(R.layout.fragment_user_course_live, null);
            // 初始化
            ButterKnife.bind(this, view);
            // 初始化数据
            initData();
            // 初始化UI
            initView();
        } else {
            // A reused view is logged and detached from its old parent before being returned,
            // since a view with a parent cannot join a new container.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                LogUtil.e("loadingPage已经不为空了: parent: " + view.getParent().getClass().getSimpleName());
            }
            CommonUtil.removewSelfFromParent(view);
        }
        return view;
    }

    private void initData() {

    }

    /**
     * Requires onAttach to have set activity and pageData to hold JSON with the live and replay
     * command settings.
     */
    private void initView() {
        // 创建布局管理器
        ervLive.setLayoutManager(new LinearLayoutManager(activity));
        // 获取pageData
        JSONObject pageDataJsonObj = JsonUtil.toJSONObject(pageData);
        // 获取直播相关公共参数
        liveCmdType = JsonUtil.getJsonData(pageDataJsonObj, "live_cmd_click.cmdType");
        liveParam = JsonUtil.getJsonData(pageDataJsonObj, "live_cmd_click.param");
        // 获取回放相关公共参数
        vodCmdType = JsonUtil.getJsonData(pageDataJsonObj, "vod_cmd_click.cmdType");
        vodParam = JsonUtil.getJsonData(pageDataJsonObj, "vod_cmd_click.param");
        // 获取item样式
        String styleArr = JsonUtil.getJsonData(pageDataJsonObj, "style");
        // 设置适配器
        adapter = new UserCourseLiveAdapter(activity,styleArr);
        // The adapter must exist before refreshList, because the reply callback fills it.
        ervLive.setAdapter(adapter);
        // 设置刷新监听事件
        ervLive.setRefreshListener(this);
        adapter.setOnItemClickListener(this);
        // 刷新列表
        refreshList();
    }

    @Override
    public void onRefresh() {
        // The request body is the single-entry object {"no": no}.
        Map<String, Object> map = new HashMap<>();
        map.put("no", no);
        String param = new JSONObject(map).toJSONString();
        Api api = new Api(unitKey, "get_live_list", param, new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                // The spinner is turned off before parsing, so a bad reply still ends the refresh.
                if (ervLive != null) {
                    ervLive.setRefreshing(false);
                }
                JSONObject jsonObject = JsonUtil.toJSONObject(success_result);
                // If parsing gives null, or s is false, the current rows stay in place.
                if (jsonObject != null) {
                    JSONObject rt = jsonObject.getJSONObject("rt");
                    // A reply without rt counts as a failure; "d" is read only on success.
                    boolean s = rt != null && rt.getBooleanValue("s");
                    if (s) {
                        // On success, d and live_data are read without null checks, so a reply
                        // missing either throws here.
                        is_cache=rt.getJSONObject("d").getString("is_cache");
                        JSONArray listsJsonArr = rt.getJSONObject("d").getJSONArray("live_data");
                        List<UserCourseLiveBean> userCourseLiveBeanList = listsJsonArr.toJavaList(UserCourseLiveBean.class);
                        // Clear followed by addAll makes each reply replace the list rather than
                        // extend it.
                        adapter.clear();
                        adapter.addAll(userCourseLiveBeanList);
                        // Only the exact string "1" shows the cache view; nothing here hides it
                        // again, so a later reply with another value leaves it visible.
                        if(is_cache!=null && is_cache.equals("1")) {
                            activity.llCache.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onError(String failed_result) {
                // On error the rows are kept and only the spinner stops.
                if (ervLive != null) {
                    ervLive.setRefreshing(false);
                }
            }
        }, activity);
        api.request();
    }

    /**
     * Turns the spinner on, then requests; pulling the list calls onRefresh directly.
     */
    public void refreshList() {
        if (ervLive != null) {
            ervLive.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {
        // A negative position such as -1 is clamped to 0, so the first row is used.
        if (position < 0) {
            position = 0;
        }
        UserCourseLiveBean item = adapter.getItem(position);
        // Status 1 runs the live command and 3 the replay command; 0 and 2 show a notice, and any
        // other value is ignored.
        switch (item.live_status) {
            case 0://0未开始
                Alert.open("直播未开始");
                break;
            case 1://1正在直播
            {
                // updateNode returns new param text with the row's id set; it is kept in
                // liveParam, so the next click overwrites the same id.
                liveParam = Pdu.dp.updateNode(liveParam, "options.constructParam.id", item.id);
                Pdu.cmd.run(activity, liveCmdType, liveParam);
            }
            break;
            case 2://2直播结束
            {
                Alert.open("直播已结束");

            }
            break;
            case 3://3回放
            {
                // As with liveParam, the updated text replaces vodParam, so id and open are
                // overwritten on every replay click.
                vodParam = Pdu.dp.updateNode(vodParam, "options.constructParam.id", item.id);
                //判断是否有本地缓存
                if(CacheVideoUtil.getInstance().getVideoById(item.id) != null) {
                    //优先播放本地
                    vodParam = Pdu.dp.updateNode(vodParam, "options.constructParam.open", "local");
                } else {
                    //播放网资源
                    vodParam = Pdu.dp.updateNode(vodParam, "options.constructParam.open", "");
                }
                Pdu.cmd.run(activity, vodCmdType, vodParam);
            }
            break;
        }
    }
}
