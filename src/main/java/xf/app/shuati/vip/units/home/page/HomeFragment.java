/*
 * Renders the home tab from unit data. onCreateView inflates the layout and styles the top bar,
 * onActivityCreated asks the base class to construct the unit data, and onConstructUnitData sets
 * the title and rebuilds one tappable text row per entry. The raw unit data kept in pb_unitData
 * also shows that a first build has happened, and reload checks it before building again. Tapping
 * a row runs that entry's cmd_click command through Pdu.cmd.
 */
package xf.app.shuati.vip.units.home.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseMainFragment;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 首页: 顶栏标题和入口列表 (data.entries: label + cmd_click), 由服务器构建
 */
public class HomeFragment extends BaseMainFragment {

    private TextView tvTopbarTitle;
    private LinearLayout llEntries;
    /**
     * Last unit data passed to onConstructUnitData. It stays null until the first build answers,
     * and reload relies on that.
     */
    private String pb_unitData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.bar_layout).setBackgroundColor(Style.white1);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        llEntries = (LinearLayout) view.findViewById(R.id.ll_entries);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView in the fragment lifecycle, so tvTopbarTitle
        // and llEntries are already assigned when the data callback writes into them.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String pb_unitData, boolean isServer, String result) {
        this.pb_unitData = pb_unitData;
        JSONObject unitJsonObj = JsonUtil.toJSONObject(pb_unitData);
        tvTopbarTitle.setText(JsonUtil.getJsonData(unitJsonObj, "data.topbar.title"));
        JSONArray entries = JsonUtil.toJSONArray(JsonUtil.getJsonData(unitJsonObj, "data.entries"));
        // Clearing first stops a second build, started from reload, from appending a duplicate set
        // of rows.
        llEntries.removeAllViews();
        // One padding value is converted once and shared by every row on all four sides.
        int padding = DensityUtil.dp2px(getActivity(), 15);
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // cmdType and param are copied into final locals so that each row's click listener
            // captures its own entry's command.
            final String cmdType = JsonUtil.getJsonData(entry, "cmd_click.cmdType");
            final String param = JsonUtil.getJsonData(entry, "cmd_click.param");
            TextView tvEntry = new TextView(getActivity());
            tvEntry.setText(entry.getString("label"));
            tvEntry.setTextColor(Style.gray1);
            tvEntry.setTextSize(SkbApp.style.fontsize(32, false));
            tvEntry.setBackgroundColor(Style.white1);
            tvEntry.setPadding(padding, padding, padding, padding);
            tvEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() is read at click time, so the command runs against the
                    // activity hosting the fragment at that moment.
                    Pdu.cmd.run(getActivity(), cmdType, param);
                }
            });
            llEntries.addView(tvEntry);
        }
    }

    /**
     * Back in the foreground the page is built again; before the first build has answered there is
     * nothing to reload.
     */
    @Override
    public void reload(String options) {
        if (pb_unitData != null) {
            constructUnitData();
        }
    }
}
