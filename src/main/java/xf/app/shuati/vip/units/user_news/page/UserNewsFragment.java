/*
 * Shows the news screen: a top bar, an optional advertising banner and a tab strip whose pages are
 * news lists. onAttach keeps the host MainPage, onCreateView binds and styles the views and builds
 * the banner, and onActivityCreated starts unit data construction. onConstructUnitData fills the
 * top bar, stores pb_unitData and calls getNewsList, which fetches the tags and installs one list
 * page per tag in the ViewPager. The activity field and pb_unitData are shared state: the banner,
 * image loading and the tag request all use activity, and the pager adapter takes pb_unitData.
 */
package xf.app.shuati.vip.units.user_news.page;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.model.ADBannerBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseMainFragment;
import xf.app.shuati.vip.units.user_news.adapter.UserNewsPageAdapter;
import xf.app.shuati.vip.units.user_news.model.NewsTabBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.utils.LogUtil;

/**
 * 资讯主页面
 */

public class UserNewsFragment extends BaseMainFragment {

    @BindView(R.id.stl_label)
    TabLayout stlLabel;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_topbar_right)
    ImageView ivTopbarRight;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.news_banner_view_pager)
    BGABanner newsbanner;
    @BindView(R.id.news_banner_view_linear)
    LinearLayout newslinear;
    private String btnLeftIcon;
    private String topbarTitle;
    private String btnRightCmdType;
    private String btnRightParam;

    private String pb_unitData;

    /**
     * Host activity set in onAttach; used for the window size, image loading, banner commands and
     * the Api call.
     */
    MainPage activity;
    
    UserNewsPageAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_news_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        barLayout.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36,false));
        ColorStateList colorStateListSelected = DrawableUtil.createColorStateListSelected(Style.gray1, Style.themeA1);
        stlLabel.setTabMode(TabLayout.MODE_SCROLLABLE);
        stlLabel.setSelectedTabIndicatorColor(Style.themeA1);
        stlLabel.setTabTextColors(colorStateListSelected);
        String newsBannerData = Pdu.dp.get("p.advertising.news_banner");
        JSONObject bannerJsonObj = JsonUtil.toJSONObject(newsBannerData);

        // A missing banner entry hides the whole banner container; otherwise the banner height
        // follows the configured aspect ratio.
        if (bannerJsonObj!=null){
            JSONObject configJsonObj = bannerJsonObj.getJSONObject("config");
            int width = configJsonObj.getIntValue("width");
            int height = configJsonObj.getIntValue("height");
            // Width over height: for example 750 and 300 give 2.5, so on a 1080 px wide screen the
            // banner becomes 1080 / 2.5 = 432 px tall.
            float ratio = width*1.0f/height;

            WindowManager wm = activity.getWindowManager();
            int screenWidth = wm.getDefaultDisplay().getWidth();
            float bannerHeight = screenWidth/ratio;

            ViewGroup.LayoutParams layoutParams = newsbanner.getLayoutParams();

            layoutParams.height = (int) bannerHeight;
            newsbanner.setLayoutParams(layoutParams);
        } else {
            newslinear.setVisibility(View.GONE);
        }
        initBanner();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after onCreateView, so the bound views already exist when unit data is handled.
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String pb_unitData, boolean isServer, String result) {
        // Stored before getNewsList runs, because the pager adapter passes this value to every tab
        // page.
        this.pb_unitData = pb_unitData;
        // The top bar settings come from the data.topbar path of the unit data; the left icon name
        // goes through SkbApp.style.iconStr before it is drawn.
        String topData = JsonUtil.getJsonData(JsonUtil.toJSONObject(pb_unitData), "data.topbar");
        JSONObject topObj = JsonUtil.toJSONObject(topData);
        btnLeftIcon = JsonUtil.getJsonData(topObj, "btn_left.icon");
        btnLeftIcon = SkbApp.style.iconStr(btnLeftIcon);
        topbarTitle = JsonUtil.getJsonData(topObj, "title");
        // A failure to tint or draw the left icon is only logged, so the title and news list still
        // load.
        try {
            CommonUtil.bindImgWithColor(btnLeftIcon, Style.gray2, ivTopbarLeft);
        } catch (Exception e) {
            LogUtil.e("usernews color显示失败");
        }

        tvTopbarTitle.setText(topbarTitle);
        getNewsList();
    }

    @Override public void reload(String options) {
    }

    /**
     * Turns each entry of the datas array into an ADBannerBean and shows their img URLs; if the
     * entry, the array or the resulting list is missing or empty, the banner container is hidden
     * instead.
     */
    private void initBanner(){
        JSONObject bannerJsonObj = Pdu.dp.getJsonObject("p.advertising.news_banner");
        List<ADBannerBean> bannerDatas = new ArrayList<>();
        if (bannerJsonObj!=null){
            JSONArray datas = bannerJsonObj.getJSONArray("datas");
            if (datas != null){
                if (datas!=null && datas.size()>0){
                    for (int i=0;i<datas.size();i++){
                        JSONObject jsonObject = datas.getJSONObject(i);
                        ADBannerBean ad = JsonUtil.toJSONObject(jsonObject, ADBannerBean.class);
                        bannerDatas.add(ad);
                    }
                }

                if (bannerDatas!= null && bannerDatas.size()>0){
                    List<String> imagelist = new ArrayList<>();
                    for (int i=0;i<bannerDatas.size();i++){
                        ADBannerBean bannerBean = bannerDatas.get(i);
                        imagelist.add(bannerBean.img);
                    }
                    newsbanner.setVisibility(View.VISIBLE);
                    newsbanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            Picasso.with(activity).load(model).into(itemView);
                        }
                    });
                    // Auto-play only with at least two images; a single image stays still.
                    newsbanner.setAutoPlayAble(imagelist.size()>1);
                    newsbanner.setData(imagelist, Arrays.asList("", "", ""));
                    // Final copy for the click handler; banner positions match indexes here
                    // because the image list was filled from this list in the same order.
                    final List<ADBannerBean> finalBannerDatas = bannerDatas;
                    newsbanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                            ADBannerBean bannerBean = finalBannerDatas.get(position);
                            // Items without a click do nothing; otherwise the command type and a
                            // parameter built from unitKey, options and action are run through
                            // Pdu.cmd with the host activity.
                            if (bannerBean.click!=null){
                                String cmdType = bannerBean.click.cmdType;
                                String unitKey = bannerBean.click.param.unitKey;
                                String action = bannerBean.click.param.action;
                                Object options = bannerBean.click.param.options;
                                String param = CommonUtil.genClickEventJson(unitKey, options, action);
                                Pdu.cmd.run(activity, cmdType, param);
                            }
                        }
                    });

                } else {
                    newslinear.setVisibility(View.GONE);
                }
            } else {
                newslinear.setVisibility(View.GONE);
            }
        } else {
            newslinear.setVisibility(View.GONE);
        }
    }

    private void getNewsList() {
        // Requests the news tags under the host unit's key with the get_news_tags action and an
        // empty parameter; the callback parses the reply and builds the tabs.
        Api api = new Api(activity.baseUnit.unitKey, "get_news_tags", "", new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                JSONObject jsonObject = JsonUtil.toJSONObject(success_result);
                if (jsonObject != null) {
                    JSONObject rt = jsonObject.getJSONObject("rt");
                    // The reply carries rt.s as the success flag and rt.d as the payload; on
                    // success d.data holds the tag list, otherwise d.msg holds the message shown
                    // in an Alert.
                    boolean s = rt.getBooleanValue("s");
                    JSONObject d = rt.getJSONObject("d");
                    if (s) {
                        List<NewsTabBean> beanList = d.getJSONArray("data").toJavaList(NewsTabBean.class);
                        if (beanList != null){
                            // The first response creates the adapter with the tags; later
                            // responses only notify the existing adapter.
                            if (pagerAdapter==null) {
                                pagerAdapter = new UserNewsPageAdapter(getChildFragmentManager(),beanList, activity.baseUnit.unitKey,pb_unitData);
                                vpContent.setAdapter(pagerAdapter);
                            } else {
                                pagerAdapter.notifyDataSetChanged();
                            }
                            stlLabel.setupWithViewPager(vpContent);
                            // Keeps every tab's page alive off screen; for example four tabs give
                            // a limit of four, so switching tabs does not rebuild the lists.
                            vpContent.setOffscreenPageLimit(beanList.size());

                            // With zero or one tab the tab strip is hidden, since there is nothing
                            // to choose between.
                            if (beanList.size()<=1){
                                stlLabel.setVisibility(View.GONE);
                            } else {
                                stlLabel.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        Alert.open(d.getString("msg"));
                    }
                }
            }

            @Override
            public void onError(String failed_result) {
                LogUtil.e(failed_result);
                // Failures are logged and also shown to the user as the raw failure text.
                Alert.open(failed_result);
            }
        }, activity);
        api.request();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a MainPage; any other host throws
        // ClassCastException here.
        activity = (MainPage) context;
    }
}
