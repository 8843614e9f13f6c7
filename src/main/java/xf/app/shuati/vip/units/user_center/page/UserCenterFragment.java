/*
 * Builds the user-center tab from unit data. onCreateView sets up the top bar and a recycler list
 * backed by UserCenterBtnAdapter, onActivityCreated requests the unit data, and
 * onConstructUnitData turns data.menu into adapter rows. The adapter holds two kinds of item, an
 * empty string as a spacer before each group and UserCenterBtnBean rows, and onItemClick tells
 * them apart by type. pb_unitData shows that a build has happened, and reload rebuilds only when
 * it is set.
 */
package xf.app.shuati.vip.units.user_center.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseMainFragment;
import xf.app.shuati.vip.units.user_center.adapter.UserCenterBtnAdapter;
import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 用户中心: 顶栏和菜单来自单元数据; 菜单 (data.menu) 是按钮组的数组, 每组前一条空白行
 */
public class UserCenterFragment extends BaseMainFragment implements RecyclerArrayAdapter.OnItemClickListener {

    private TextView tvTopbarTitle;
    private EasyRecyclerView ervUserCenter;
    private UserCenterBtnAdapter adapter;
    /**
     * Null until the first onConstructUnitData call; reload uses it as that signal.
     */
    private String pb_unitData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        view.findViewById(R.id.bar_layout).setBackgroundColor(Style.white1);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        ervUserCenter = (EasyRecyclerView) view.findViewById(R.id.erv_user_center);
        ervUserCenter.setBackgroundColor(Style.gray6);
        ervUserCenter.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserCenterBtnAdapter(getActivity());
        // Taps are handled by this fragment's own onItemClick below.
        adapter.setOnItemClickListener(this);
        ervUserCenter.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        constructUnitData();
    }

    /**
     * Builds the rows again each time, so the counts and the subject shown are current.
     */
    @Override
    public void onConstructUnitData(String pb_unitData, boolean isServer, String result) {
        this.pb_unitData = pb_unitData;
        JSONObject unitJsonObj = JsonUtil.toJSONObject(pb_unitData);
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        JSONArray menu = JsonUtil.toJSONArray(JsonUtil.getJsonData(unitJsonObj, "data.menu"));
        // Clearing first stops a rebuild from appending a second copy of the menu.
        adapter.clear();
        for (int i = 0; i < menu.size(); i++) {
            // Each menu element must itself be an array of button objects. For example, menu
            // [[a,b],[c]] yields the rows blank, a, b, blank, c, with b and c marked isEnd.
            List<UserCenterBtnBean> btns = menu.getJSONArray(i).toJavaList(UserCenterBtnBean.class);
            // The last button of a group draws the line that closes it.
            btns.get(btns.size() - 1).isEnd = true;
            // The empty string is the blank spacer row placed before each group.
            adapter.add("");
            adapter.addAll(btns);
        }
    }

    @Override
    public void reload(String options) {
        if (pb_unitData != null) {
            constructUnitData();
        }
    }

    /**
     * A button with a command opens it; blank lines and buttons without one do nothing.
     */
    @Override
    public void onItemClick(int position) {
        Object item = adapter.getItem(position);
        // The type check skips the spacer strings, and the null check skips buttons that carry no
        // cmd_click.
        if (item instanceof UserCenterBtnBean && ((UserCenterBtnBean) item).cmd_click != null) {
            JSONObject click = ((UserCenterBtnBean) item).cmd_click;
            Pdu.cmd.run(getActivity(), click.getString("cmdType"), click.getString("param"));
        }
    }
}
