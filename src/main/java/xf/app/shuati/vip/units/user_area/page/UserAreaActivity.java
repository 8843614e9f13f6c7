package xf.app.shuati.vip.units.user_area.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_area.model.AreaListBean;
import xf.app.shuati.vip.units.user_area.viewholder.AreaViewHolder1;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 选择地区: regions on the left (AreaViewHolder1), the chosen region's area tags on the right
 * (AreaListFragment); the top bar's right button saves the chosen area.
 */
public class UserAreaActivity extends BaseActivity {

    /**
     * Key of the chosen area tag, "-1" when none.
     */
    public static String curAreaKey = "-1";
    /**
     * Key of the chosen region when it has no area tags (it is an area itself), else "-1".
     */
    public static String cityKey = "-1";
    /**
     * How many tags are checked in the list last tapped.
     */
    public static int selectedNum;

    private TextView tvTopbarTitle;
    private TextView tvTopbarRight;
    private ImageView ivTopbarLeft;
    private RecyclerArrayAdapter<AreaListBean> adapter;
    private JSONObject unitData;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_area;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTopbarTitle = (TextView) findViewById(R.id.tv_topbar_title);
        tvTopbarRight = (TextView) findViewById(R.id.tv_topbar_right);
        ivTopbarLeft = (ImageView) findViewById(R.id.iv_topbar_left);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        tvTopbarRight.setTextColor(Style.themeA1);
        tvTopbarRight.setTextSize(SkbApp.style.fontsize(28, false));
        // Enabled once an area is chosen (here or by the area tags).
        tvTopbarRight.setEnabled(false);
        tvTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject param = new JSONObject();
                // A chosen tag takes precedence. Otherwise the key of the tag-less region is sent.
                param.put("area", "-1".equals(curAreaKey) ? cityKey : curAreaKey);
                AccountApi.request(UserAreaActivity.this, "submit", param, new AccountApi.Done() {
                    @Override
                    public void onSuccess(JSONObject d) {
                        // RESULT_OK is set only after the request succeeds.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pdu.cmd.run(UserAreaActivity.this, text("topbar.btn_left.cmd_click.cmdType"), text("topbar.btn_left.cmd_click.param"));
            }
        });

        EasyRecyclerView rvArea1 = (EasyRecyclerView) findViewById(R.id.rv_area_1);
        rvArea1.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<AreaListBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // There is one row type, the region row.
                return new AreaViewHolder1(parent);
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectRegion(position);
            }
        });
        rvArea1.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        unitData = JsonUtil.toJSONObject(curUnitData);
        tvTopbarTitle.setText(text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        tvTopbarRight.setText(text("topbar.btn_right.label"));
        // The user's area (p.user.area, sent with the unit data) starts as the chosen tag.
        String area = Pdu.dp.get("p.user.area.key");
        // This must be set before selectRegion(0), which clears it when the first region has no
        // tags.
        curAreaKey = area != null ? area : "-1";
        adapter.clear();
        // area_list must hold at least one region, because selectRegion(0) reads the first one.
        adapter.addAll(JsonUtil.toJSONArray(text("area_list"), AreaListBean.class));
        selectRegion(0);
    }

    /**
     * Highlights the region and shows its area tags; a region without tags is chosen itself.
     */
    private void selectRegion(int position) {
        List<AreaListBean> list = adapter.getAllData();
        for (int i = 0; i < list.size(); i++) {
            // Exactly one region is marked, the one at position.
            list.get(i).isSelected = i == position;
        }
        adapter.notifyDataSetChanged();
        AreaListBean region = list.get(position);
        // Example: a region with no groups and key "5" gives cityKey "5" and curAreaKey "-1", the
        // button is enabled, and submit sends "5". A region with groups gives cityKey "-1" and
        // keeps curAreaKey.
        cityKey = region.groups.isEmpty() ? region.key : "-1";
        if (!"-1".equals(cityKey)) {
            // A tag-less region replaces any earlier tag, so the submit sends the region.
            curAreaKey = "-1";
        }
        // The button is enabled when either key holds a value other than "-1".
        tvTopbarRight.setEnabled(!"-1".equals(cityKey) || !"-1".equals(curAreaKey));

        // A new tag list: no tag of it was tapped yet.
        SkbApp.area3_lastPosition = -1;
        // Each selection gets a new fragment that replaces the previous list. commit() runs
        // asynchronously, so the list appears after this method returns.
        AreaListFragment fragment = new AreaListFragment();
        fragment.setArealistBean(region.groups);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_area, fragment).commit();
    }

    @Override
    public void reload(String options) {

    }

    /**
     * Paths are relative to "data.". For example, text("topbar.title") reads "data.topbar.title".
     */
    private String text(String path) {
        return JsonUtil.getJsonData(unitData, "data." + path);
    }
}
