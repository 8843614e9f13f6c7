/*
 * Hosts the main screen: a five-tab bottom bar over a container that shows one unit fragment at a
 * time. Tab labels, icons and visibility come from a JSON config string in the extras. Tab clicks
 * and push payloads become commands run through Pdu.cmd, while changeFragment maps a unit key to a
 * tab index and switchFragment shows that fragment and recolors the bar. The fragments list, the
 * nav icon fields and currentTabIndex are shared by these steps, so the list order must match the
 * index mapping.
 */
package xf.app.shuati.vip.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;
import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.Config;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.AtyManager;
import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.pdu.utils.BaseUnitFragment;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseMainActivity;
import xf.app.shuati.vip.units.download_downloading.model.DownLoadingBean;
import xf.app.shuati.vip.units.download_my.util.CacheVideoUtil;
import xf.app.shuati.vip.units.home.page.HomeFragment;
import xf.app.shuati.vip.units.shop_productlist.page.ShopProductFragment;
import xf.app.shuati.vip.units.user_center.page.UserCenterFragment;
import xf.app.shuati.vip.units.user_course_center.page.UserCourseCenterFragment;
import xf.app.shuati.vip.units.user_news.page.UserNewsFragment;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

//主界面
public class MainPage extends BaseMainActivity {
    private static final String TAG = "MainPage";
    /**
     * Raw JSON array text from the container_config extra, read in initData and parsed in
     * bindData2Activity, which skips all tab setup when parsing yields null.
     */
    private String container_config;
    @BindView(R.id.main_fragment_container)
    FrameLayout flMainContainer;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.home_buttom_image1)
    ImageView homeButtomImage1;
    @BindView(R.id.home_buttom_text1)
    TextView homeButtomText1;
    @BindView(R.id.home_buttom_linear1)
    LinearLayout homeButtomLinear1;
    @BindView(R.id.home_buttom_image2)
    ImageView homeButtomImage2;
    @BindView(R.id.home_buttom_text2)
    TextView homeButtomText2;
    @BindView(R.id.home_buttom_linear2)
    LinearLayout homeButtomLinear2;
    @BindView(R.id.home_buttom_image3)
    ImageView homeButtomImage3;
    @BindView(R.id.buttom_msg_text)
    TextView buttomMsgText;
    @BindView(R.id.home_buttom_text3)
    TextView homeButtomText3;
    @BindView(R.id.home_buttom_linear3)
    LinearLayout homeButtomLinear3;
    @BindView(R.id.home_buttom_image4)
    ImageView homeButtomImage4;
    @BindView(R.id.home_buttom_text4)
    TextView homeButtomText4;
    @BindView(R.id.home_buttom_linear4)
    LinearLayout homeButtomLinear4;
    @BindView(R.id.home_buttom_image5)
    ImageView homeButtomImage5;
    @BindView(R.id.home_buttom_text5)
    TextView homeButtomText5;
    @BindView(R.id.home_buttom_linear5)
    LinearLayout homeButtomLinear5;
    @BindView(R.id.main_bottome_switcher_container)
    LinearLayout mainBottomeSwitcherContainer;
    /**
     * navN holds the idle icon and navN_active the active icon for tab N (one to five).
     * bindData2Activity fills them from icon1 and icon2, and setMainBottomImg reads them. A tab
     * whose idle icon stays empty is hidden.
     */
    private String nav1;
    private String nav1_active;
    private String nav2;
    private String nav2_active;
    private String nav3;
    private String nav3_active;
    private String nav4;
    private String nav4_active;
    private String nav5;
    private String nav5_active;
    /**
     * Tab fragments in bar order. The position of each must equal the index changeFragment maps
     * its unit key to and the index setMainBottomImg uses for its tab; for example, user_news is 2
     * in all three places.
     */
    ArrayList<BaseUnitFragment> fragments = new ArrayList<>();
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    //底部按钮点击监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        private String param = "";
        private String cmdType = "openUnit";

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_buttom_linear1:
                    //首页
                    param = CommonUtil.genClickEventJson("home", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);
                    break;
                case R.id.home_buttom_linear2:
                    //用户课程中心
                    param = CommonUtil.genClickEventJson("user_course_center", null, "");
                    // The course-center tab also sets this node, as setPushActivity does for push
                    // payloads, so both paths open that unit with type main.
                    param = Pdu.dp.updateNode(param, "options.constructParam.type", "main");
                    Pdu.cmd.run(MainPage.this, cmdType, param);
                    break;
                case R.id.home_buttom_linear3:
                    //用户消息
                    param = CommonUtil.genClickEventJson("user_news", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);
                    break;
                case R.id.home_buttom_linear4:
                    //商品列表
                    param = CommonUtil.genClickEventJson("shop_productlist", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);
                    break;
                case R.id.home_buttom_linear5:
                    //用户中心
                    param = CommonUtil.genClickEventJson("user_center", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Index of the fragment now shown. It stays -1 until the first switchFragment call, which then
     * skips hiding a previous fragment.
     */
    int currentTabIndex = -1;
    /**
     * Starts at 0, so the first back press always falls outside the two-second window and only
     * shows the hint.
     */
    long startTime = 0;//上次按返回键的时间
    /**
     * Manager and the entry last looked up; only isDownVideo sets and reads them.
     */
    private DownloadManager downloadManager;
    private DownloadInfo downloadInfo;//下载数据类

    /**
     * Reads the tab config from the intent extras, handles a push payload that started the
     * activity, then resumes or pauses video downloads for the current network.
     */
    @Override
    public void initData(Bundle bundle) {
        container_config = bundle.getString("container_config");
        // Handles a push payload carried by the launching intent; intents arriving later reach
        // setPushActivity through onNewIntent instead.
        setPushActivity(getIntent());
        // Adjusts in-progress video downloads to the current network once, at data setup.
        isDownVideo();
    }

    //绑定UI
    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here. Views are bound before any is styled. The five fragments are added
     * before bindData2Activity, because its changeFragment call indexes the list. Listeners are
     * attached last, after the tabs have taken their config.
     */
    @Override
    public void initView(Bundle savedInstanceState, View parentView) {
        ButterKnife.bind(this, parentView);
        initXG();
        initDownLoadConfig();
        activityMain.setBackgroundColor(Style.white1);
        bottomLine.setBackgroundColor(Style.gray3);
        mainBottomeSwitcherContainer.setBackgroundColor(Style.gray6);
        // The add order fixes each fragment's tab index; keep it in step with changeFragment and
        // setMainBottomImg.
        fragments.add(new HomeFragment());
        fragments.add(new UserCourseCenterFragment());
        fragments.add(new UserNewsFragment());
        fragments.add(new ShopProductFragment());
        fragments.add(new UserCenterFragment());
        // Also switches in the starting fragment, so currentTabIndex is valid once this returns.
        bindData2Activity(container_config);
        setListener();
    }

    @Override
    public void doBusiness() {

    }

    /**
     * Registers this device with the push service. Both callbacks only log, so a failed
     * registration leaves the screen running without push.
     */
    private void initXG() {
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ register push sucess. token:" + data
                        + "flag" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });
    }

    /**
     * Reloads the visible fragment each time the screen returns to the front, then calls
     * passivecmd. It indexes fragments with currentTabIndex, so a fragment must have been switched
     * in before the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fragments.get(currentTabIndex).reload("");
        passivecmd();
    }

    /**
     * setIntent replaces the stored intent so later getIntent calls see the new one, and its
     * payload is handled the same way as the launching one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setPushActivity(intent);
    }

    /**
     * Runs the command carried in a push payload. The customContent extra must be JSON with a
     * cmd_click object holding cmdType and a param object. An empty extra, unparsable JSON or a
     * missing cmd_click does nothing. Example:
     * {"cmd_click":{"cmdType":"openUnit","param":{...user_course_center...}}} gets
     * options.constructParam.type set to main before running, as a course-center tab click would.
     */
    private void setPushActivity(Intent intent) {
        String content = intent.getStringExtra("customContent");
        Log.e("TAG", "onNewIntent: " + content);
        if (!TextUtils.isEmpty(content)) {
            JSONObject jsonObject = JsonUtil.toJSONObject(content);
            if (jsonObject != null) {
                JSONObject cmd_click = jsonObject.getJSONObject("cmd_click");
                if (cmd_click != null) {
                    String cmdType = cmd_click.getString("cmdType");
                    String param = cmd_click.getJSONObject("param").toJSONString();
                    // This is a substring test on the whole param text, so any mention of
                    // user_course_center, not only the unit key, adds the node.
                    if (param.contains("user_course_center")) {
                        param = Pdu.dp.updateNode(param,
                                "options.constructParam.type", "main");
                    }
                    Pdu.cmd.run(this, cmdType, param);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports every pause of this activity to the push manager.
        XGPushManager.onActivityStoped(this);
    }

    //根据配置绑定底部导航
    private void bindData2Activity(String container_config) {
        JSONArray containerJsonArr = JsonUtil.toJSONArray(container_config);
        if (containerJsonArr != null) {
            for (int i = 0; i < containerJsonArr.size(); i++) {
                JSONObject navJsonObj = containerJsonArr.getJSONObject(i);
                Set<Map.Entry<String, Object>> entries = navJsonObj.entrySet();
                Iterator<Map.Entry<String, Object>> navIterator = entries.iterator();
                while (navIterator.hasNext()) {
                    Map.Entry<String, Object> next = navIterator.next();
                    String key = next.getKey();
                    Object value = next.getValue();
                    if (value instanceof JSONObject) {
                        JSONObject itemJsonObj = (JSONObject) value;
                        String label = itemJsonObj.getString("label");
                        String icon1 = itemJsonObj.getString("icon1");
                        String icon2 = itemJsonObj.getString("icon2");
                        // display is unboxed to a primitive boolean, so each item must carry it.
                        boolean display = itemJsonObj.getBoolean("display");
                        // Both icons pass through SkbApp.style.iconStr before being stored, and
                        // the stored results are what setMainBottomImg draws.
                        icon1 = SkbApp.style.iconStr(icon1);
                        icon2 = SkbApp.style.iconStr(icon2);
                        switch (key) {
                            case "home":
                                nav1 = icon1;
                                nav1_active = icon2;
                                homeButtomText1.setText(label);
                                homeButtomText1.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear1.setVisibility(View.GONE);
                                }
                                break;
                            case "user_course_center":
                                nav2 = icon1;
                                nav2_active = icon2;
                                homeButtomText2.setText(label);
                                homeButtomText2.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear2.setVisibility(View.GONE);
                                }
                                break;
                            case "user_news":
                                nav3 = icon1;
                                nav3_active = icon2;
                                homeButtomText3.setText(label);
                                homeButtomText3.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear3.setVisibility(View.GONE);
                                }
                                break;
                            case "shop_productlist":
                                nav4 = icon1;
                                nav4_active = icon2;
                                homeButtomText4.setText(label);
                                homeButtomText4.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear4.setVisibility(View.GONE);
                                }
                                break;
                            case "user_center":
                                nav5 = icon1;
                                nav5_active = icon2;
                                homeButtomText5.setText(label);
                                homeButtomText5.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear5.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // Each tab without an idle icon is hidden.
            if (TextUtils.isEmpty(nav1)) {
                homeButtomLinear1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav2)) {
                homeButtomLinear2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav3)) {
                homeButtomLinear3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav4)) {
                homeButtomLinear4.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav5)) {
                homeButtomLinear5.setVisibility(View.GONE);
            }
        }
        // baseUnit is the base-class field, passed on unchanged to pick the starting tab. This
        // call runs even when the config does not parse.
        changeFragment(baseUnit);
    }

    //底部的变化
    private void setMainBottomImg(int index) {
        switch (index) {
            case 0:
                CommonUtil.bindImgWithColor(nav1_active, Style.themeA1, homeButtomImage1);
                CommonUtil.bindImgWithColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithColor(nav5, Style.gray3, homeButtomImage5);
                homeButtomText1.setTextColor(Style.themeA1);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 1:
                CommonUtil.bindImgWithColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithColor(nav2_active, Style.themeA1, homeButtomImage2);
                CommonUtil.bindImgWithColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithColor(nav5, Style.gray3, homeButtomImage5);
                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.themeA1);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 2:
                CommonUtil.bindImgWithColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithColor(nav3_active, Style.themeA1, homeButtomImage3);
                CommonUtil.bindImgWithColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithColor(nav5, Style.gray3, homeButtomImage5);
                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.themeA1);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 3:
                CommonUtil.bindImgWithColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithColor(nav4_active, Style.themeA1, homeButtomImage4);
                CommonUtil.bindImgWithColor(nav5, Style.gray3, homeButtomImage5);
                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.themeA1);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 4:
                CommonUtil.bindImgWithColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithColor(nav5_active, Style.themeA1, homeButtomImage5);
                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.themeA1);
                break;
            default:
                break;
        }
    }

    @Override
    public void reload(String options) {

    }


    /**
     * Maps the unit key to its tab index, with unknown keys falling back to 0 (home). It stores
     * the unit here and on the target fragment, then shows that fragment. Example: unitKey
     * user_news gives 2, so fragments.get(2) receives the unit and tab three is highlighted. The
     * unit is handed over even when that tab is already current, though switchFragment then does
     * nothing.
     */
    @Override
    public void changeFragment(BaseUnit baseUnit) {
        this.baseUnit = baseUnit;
        int fragment_index = 0;
        switch (baseUnit.unitKey) {
            case "home":
                fragment_index = 0;
                break;
            case "user_course_center":
                fragment_index = 1;
                break;
            case "user_news":
                fragment_index = 2;
                break;
            case "shop_productlist":
                fragment_index = 3;
                break;
            case "user_center":
                fragment_index = 4;
                break;
            default:
                break;
        }
        fragments.get(fragment_index).setBaseUnit(baseUnit);
        switchFragment(fragment_index);
    }

    /**
     * Attaches the shared tab listener to every child of the bottom bar, hidden tabs included.
     * Each child must be a LinearLayout, or the cast fails.
     */
    private void setListener() {
        int childCount = mainBottomeSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout childAt = (LinearLayout) mainBottomeSwitcherContainer.getChildAt(i);
            childAt.setOnClickListener(onClickListener);
        }
    }

    /**
     * Does nothing when index is already current, so reselecting a tab neither recolors nor
     * refreshes it. Otherwise it recolors the bar and hides the old fragment. It adds the new
     * fragment to the container only the first time, so each fragment is added once and later just
     * shown. It then commits and calls setData with empty strings on the newly shown fragment.
     */
    private void switchFragment(int index) {
        if (index != currentTabIndex) {
            setMainBottomImg(index);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (currentTabIndex != -1) {
                trx.hide(fragments.get(currentTabIndex));
            }
            if (!fragments.get(index).isAdded()) {
                trx.add(R.id.main_fragment_container, fragments.get(index));
            }
            trx.show(fragments.get(index)).commit();
            // Updated right after the commit so the next switch hides this fragment.
            currentTabIndex = index;
            fragments.get(currentTabIndex).setData("", "");
        }

    }

    /**
     * Stops the download service configured in initDownLoadConfig when this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent downloadSvr = new Intent(this, DownloadService.class);
        stopService(downloadSvr);
    }

    /**
     * Two presses within 2000 ms close every activity through AtyManager; otherwise the press time
     * is stored and a hint is shown. Example: presses at 10000 and 11500 ms exit (gap 1500), while
     * a second press at 12500 ms (gap 2500) only restarts the window.
     */
    @Override
    public void onBackPressed() {
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) < 2000) {
            AtyManager.getInstance().finishAllActivity();
        } else {
            startTime = System.currentTimeMillis();
            Alert.open("再按一次退出");
        }
    }

    //接收回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch (resultCode) {
                case 60:
                    if (currentTabIndex == 1) {
                        fragments.get(currentTabIndex).setData(data.getStringExtra("name"), data.getStringExtra("keys"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //下载配置
    private void initDownLoadConfig() {
        try {
            Config config = new Config();
            config.setDownloadThread(1); //设置同时下载线程个数  多于1个则用多任务下载
            config.setEachDownloadThread(1); //设置单个任务下载时  的线程个数
            config.setConnectTimeout(10000); //设置连接超时时间
            config.setReadTimeout(10000); //设置读取超时时间
            DownloadService.getDownloadManager(getApplicationContext(), config);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initDownLoadConfig: "+e.toString());
        }
    }

    //根据网络状态恢复或暂停下载中的视频
    private void isDownVideo() {
        JSONArray videoStatus = CacheVideoUtil.getInstance().getVideoStatus(1);
        if (videoStatus.size() > 0) {//只有下载中才进行wifi开关变化
            downloadManager = DownloadService.getDownloadManager(getApplicationContext());
            // Entries are re-read as DownLoadingBean objects so each folder field can serve as a
            // lookup key.
            List<DownLoadingBean> downLoadingBeans = JsonUtil.toJSONArray(videoStatus.toJSONString(), DownLoadingBean.class);
            for (int i = 0; i < downLoadingBeans.size(); i++) {
                if (downloadManager != null) {
                    // The download id is the hash code of the entry's folder string.
                    downloadInfo = downloadManager.getDownloadById(downLoadingBeans.get(i).folder.hashCode());
                    if (downloadInfo != null) {
                        // On wifi, paused downloads are resumed; on other networks downloading
                        // ones are paused. Other statuses are left as they are.
                        if (CommonUtil.isWifi(this)) {
                            if (downloadInfo.getStatus() == DownloadInfo.STATUS_PAUSED) {
                                downloadManager.resume(downloadInfo);
                            }
                        } else {
                            if (downloadInfo.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                                downloadManager.pause(downloadInfo);
                            }
                        }
                        // Waits 10 ms on the calling thread after each found entry before the next
                        // lookup.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }
}
