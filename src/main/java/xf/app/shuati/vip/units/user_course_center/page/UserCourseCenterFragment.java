/*
 * Course tab page: the top bar title and the "all" label come from the unit data, and the course
 * list is fetched from the server's get_course_list using the chosen category keys.
 * onActivityCreated starts the unit data build, and its callback stores the data and shows the
 * list; after that, setData and reload show the list again. The raw course array is kept alongside
 * the adapter, so a tap finds the row's command by position.
 */
package xf.app.shuati.vip.units.user_course_center.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.CourseBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseMainFragment;
import xf.app.shuati.vip.ui.viewholder.UserCourseCenterViewHolder;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 课程中心: 顶栏和分类名来自单元数据, 课程列表由服务器的 get_course_list 按分类 keys 给出
 */
public class UserCourseCenterFragment extends BaseMainFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    private TextView tvTopbarTitle;
    private TextView tvFilter;
    private EasyRecyclerView ervCourse;
    private RecyclerArrayAdapter<CourseBean> adapter;
    /**
     * Unit data JSON of the last build. It stays null until then, which setData and reload use to
     * tell whether a list request can be made yet.
     */
    private String pb_unitData;
    /**
     * The courses as the server sent them; a row's command is read from here by position.
     */
    private JSONArray courses;
    private String allLabel;
    /**
     * Empty by default, so a list shown before any category is chosen sends empty keys and shows
     * the all label.
     */
    private String name = "";
    private String keys = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_course_center, container, false);
        view.findViewById(R.id.bar_layout).setBackgroundColor(Style.white1);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setTextColor(Style.themeA1);
        tvFilter.setTextSize(SkbApp.style.fontsize(28, false));
        ervCourse = (EasyRecyclerView) view.findViewById(R.id.erv_course);
        ervCourse.setBackgroundColor(Style.gray6);
        ervCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerArrayAdapter<CourseBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UserCourseCenterViewHolder(parent);
            }
        };
        adapter.setOnItemClickListener(this);
        // With progress, the view shows its progress state until the adapter first gets rows.
        ervCourse.setAdapterWithProgress(adapter);
        ervCourse.setRefreshListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, after onCreateView, so the callback finds the title, filter and list views
        // already in place.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String pb_unitData, boolean isServer, String result) {
        this.pb_unitData = pb_unitData;
        JSONObject unitJsonObj = JsonUtil.toJSONObject(pb_unitData);
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        allLabel = JsonUtil.getJsonData(unitJsonObj, "data.filter.label");
        showList();
    }

    /**
     * The chosen category: its name is shown and the list asks for its keys; an empty name shows
     * the "all" label. MainPage calls this with empty values each time the tab is shown, which is
     * before the view exists the first time; the list is then shown once the unit data is built.
     */
    @Override
    public void setData(String name, String keys) {
        this.name = name;
        this.keys = keys;
        if (pb_unitData != null) {
            showList();
        }
    }

    @Override
    public void reload(String options) {
        // Before the first build there is nothing to redo; that build still comes from
        // onActivityCreated.
        if (pb_unitData != null) {
            constructUnitData();
        }
    }

    private void showList() {
        tvFilter.setText(TextUtils.isEmpty(name) ? allLabel : name);
        // Setting the spinner from code does not call the refresh listener, so the request is
        // started directly.
        ervCourse.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        JSONObject param = new JSONObject();
        // Example: with no category chosen, the request body is {"keys":""}.
        param.put("keys", keys);
        Api api = new Api(baseUnit.unitKey, "get_course_list", param.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                JSONObject d = rt.getJSONObject("d");
                if (rt.getBooleanValue("s")) {
                    // courses is replaced together with the adapter rows, so a position in the
                    // list is the same index in courses.
                    courses = d.getJSONArray("data");
                    adapter.clear();
                    adapter.addAll(courses.toJavaList(CourseBean.class));
                } else {
                    // When the server refuses, the old rows stay, the spinner stops and the
                    // server's msg is shown.
                    ervCourse.setRefreshing(false);
                    Alert.open(d.getString("msg"));
                }
            }

            @Override
            public void onError(String failed_result) {
                // Request failures show the failure text as it was received.
                ervCourse.setRefreshing(false);
                Alert.open(failed_result);
            }
        }, getActivity());
        api.request();
    }

    /**
     * A course row runs the command the server gave with it (usually opening the course).
     */
    @Override
    public void onItemClick(int position) {
        // The command is read from the raw course at the same index; a course without cmd_click
        // does nothing on tap.
        JSONObject click = courses.getJSONObject(position).getJSONObject("cmd_click");
        if (click != null) {
            Pdu.cmd.run(getActivity(), click.getString("cmdType"), click.getString("param"));
        }
    }
}
