/*
 * Shows the distribution screen. initView binds the views, doBusiness starts unit data
 * construction, and onConstructUnitData fills the top bar, the overview counts, the user card and
 * the tabbed list from the result. Captions come from the unit JSON, while the counts and the area
 * come from Pdu.dp values under p.user.distribution. The back command and the link url are kept in
 * fields so that onViewClicked can act on them later. The link opens the user_webview unit.
 */
package xf.app.shuati.vip.units.distribution.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.distribution.adapter.DisPagerAdapter;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.CircleImageView;

public class DistributionActivity extends BaseActivity {


    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_to_url)
    TextView tvToUrl;
    @BindView(R.id.tv_label1_num)
    TextView tvLabel1Num;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2_num)
    TextView tvLabel2Num;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3_num)
    TextView tvLabel3Num;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    @BindView(R.id.stl_label)
    SmartTabLayout stlLabel;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Link target read from area_info.url in onConstructUnitData; it stays null until then.
     */
    String url;
    /**
     * The back command, its parameter and its icon come from the top bar JSON; onViewClicked runs
     * the command with the parameter.
     */
    private String backCmd;
    private String backParam;
    private String backIcon;
    DisPagerAdapter adapter;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_distribution;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Binding must happen before onConstructUnitData touches any @BindView field, or those
        // fields are still null.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String unitData, boolean update, String unitDataUpdatdPack) {
        JSONObject jsonData = JsonUtil.toJSONObject(unitData);

        String tp = "data.pages.main.topbar.";
        // Values are read by dotted path; for example tp + "title" reads
        // data.pages.main.topbar.title.
        String topTitle = JsonUtil.getJsonData(jsonData, tp + "title");
        backIcon = JsonUtil.getJsonData(jsonData, tp + "btn_left.icon");
        // The icon name from the JSON is mapped through the app style, then tinted gray2 on the
        // back button.
        backIcon = SkbApp.style.iconStr(backIcon);
        backCmd = JsonUtil.getJsonData(jsonData, tp + "btn_left.cmd_click.cmdType");
        backParam = JsonUtil.getJsonData(jsonData, tp + "btn_left.cmd_click.param");

        tvTopbarTitle.setText(topTitle);
        CommonUtil.bindImgWithColor(backIcon, Style.gray2, ivTopbarLeft);

        String op = "data.pages.main.area_overview.";
        String month_revenue = JsonUtil.getJsonData(jsonData, op + "month_revenue");
        String team = JsonUtil.getJsonData(jsonData, op + "team");
        String revenue = JsonUtil.getJsonData(jsonData, op + "total_revenue");
        // The JSON supplies only the captions; the numbers shown next to them come from Pdu.dp
        // below.
        tvLabel1.setText(team);
        tvLabel2.setText(month_revenue);
        tvLabel3.setText(revenue);
        String team_num = Pdu.dp.get("p.user.distribution." + "team");
        String revenue_num = Pdu.dp.get("p.user.distribution." + "revenue");
        String month_revenue_unm = Pdu.dp.get("p.user.distribution." + "month_revenue");
        tvLabel1Num.setText(team_num);
        tvLabel2Num.setText(month_revenue_unm);
        tvLabel3Num.setText(revenue_num);
        String ip = "data.pages.main.area_info.";
        String text1 = JsonUtil.getJsonData(jsonData, ip + "text1");
        String text2 = JsonUtil.getJsonData(jsonData, ip + "text2");
        String nickname = JsonUtil.getJsonData(jsonData, ip + "nickname");
        url = JsonUtil.getJsonData(jsonData, ip + "url");
        String icon = JsonUtil.getJsonData(jsonData, ip + "portrait");
        String user_url = (Pdu.dp.get("p.user.distribution." + "area"));
        // The area value is wrapped in a fixed prefix and full-width brackets.
        tvUrl.setText("推广员（" + user_url + "）");


        // nickname and portrait are passed through Pdu.dp.str before display rather than shown as
        // read from the JSON.
        nickname = Pdu.dp.str(nickname);
        icon = Pdu.dp.str(icon);
        tvName.setText(nickname);
        Glide.with(this).load(icon).into(ivHead);




        String ap = "data.pages.main.area_list.";
        String catalog = JsonUtil.getJsonData(jsonData, ap + "catalog");
        // catalog is a JSON array of objects, and only each label is kept, in order. That order
        // becomes the tab order, so it must match the users, revenue, record order of
        // DisPagerAdapter's fragments.
        JSONArray array = JsonUtil.toJSONArray(catalog);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            String k = array.getJSONObject(i).getString("k");
            String label = array.getJSONObject(i).getString("label");
            list.add(label);
        }
         // A new adapter is built on each call. The tab layout is attached only after the pager
         // has its adapter, so the tabs can read the titles.
         adapter = new DisPagerAdapter(getSupportFragmentManager(), list, jsonData);

        vpContent.setAdapter(adapter);
        stlLabel.setViewPager(vpContent);
    }

    @Override
    public void reload(String unitDataUpdatdPack) {

    }

    @OnClick({R.id.ll_topbar_Left, R.id.tv_to_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                // Back runs whatever command and parameter the JSON configured.
                Pdu.cmd.run(DistributionActivity.this, this.backCmd, this.backParam);
                break;
            case R.id.tv_to_url:
                // Builds {"constructParam":{"wv":{"url":url,"model":"url"}}} and opens the
                // user_webview unit with it; url is null if no unit data has arrived yet.
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("model", "url");
                JSONObject wv = new JSONObject(map);
                JSONObject constructParam = new JSONObject();
                constructParam.put("wv", wv);
                JSONObject options = new JSONObject();
                options.put("constructParam", constructParam);
                String param = CommonUtil.genClickEventJson("user_webview", options, "");
                Pdu.cmd.run(this, "openUnit", param);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
