/*
 * Shows only a styled top bar whose title comes from the unit data. onCreateView inflates and
 * styles the bar, onActivityCreated requests the unit data, and onConstructUnitData sets the title
 * from data.topbar.title.
 */
package xf.app.shuati.vip.units.shop_productlist.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseMainFragment;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 商品列表: 顶栏标题, 来自单元数据 (本地配置)
 */
public class ShopProductFragment extends BaseMainFragment {

    private TextView tvTopbarTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_main_topbar, container, false);
        view.setBackgroundColor(Style.white1);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so tvTopbarTitle is assigned by the time the data callback
        // uses it.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String pb_unitData, boolean isServer, String result) {
        // Nothing is cached, so each build only replaces the title text.
        tvTopbarTitle.setText(JsonUtil.getJsonData(JsonUtil.toJSONObject(pb_unitData), "data.topbar.title"));
    }
}
