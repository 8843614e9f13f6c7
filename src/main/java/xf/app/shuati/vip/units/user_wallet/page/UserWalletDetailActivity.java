/*
 * Shows wallet records as tabbed pages, with the tabs, title, back icon and back command all taken
 * from a JSON string passed as "page_detail". initData stores it, and initView binds the views and
 * links the TabLayout to the ViewPager. doBusiness hands the string to setPageData, which builds
 * one UserWalletSwitchBean per "catalog.switch" entry, feeds them to the pager adapter and gives
 * each tab a bold TextView whose color follows the selection. Both the back arrow and the system
 * back button run the command stored from "topbar.btn_left.cmd_click".
 */
package xf.app.shuati.vip.units.user_wallet.page;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_wallet.adapter.UserWalletDetailRecordPagerAdapter;
import xf.app.shuati.vip.units.user_wallet.model.UserWalletSwitchBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

public class UserWalletDetailActivity extends BaseActivity {

  @BindView(R.id.iv_topbar_left)
  ImageView ivTopbarLeft;
  @BindView(R.id.tv_topbar_title)
  TextView tvTopbarTitle;
  @BindView(R.id.ll_topbar_Left)
  LinearLayout llTopbarLeft;
  @BindView(R.id.ll_middle_type1)
  LinearLayout llMiddleType1;
  @BindView(R.id.ll_middle_type2)
  LinearLayout llMiddleType2;
  @BindView(R.id.fl_topbar_middle)
  FrameLayout flTopbarMiddle;
  @BindView(R.id.ll_topbar_right)
  LinearLayout llTopbarRight;
  @BindView(R.id.activity_user_wallet_detail)
  LinearLayout activityUserWalletDetail;
  @BindView(R.id.vp_record)
  ViewPager vpRecord;
  @BindView(R.id.tl_record)
  TabLayout tlRecord;
  @BindView(R.id.topbar_underline)
  View topbarUnderline;
  @BindView(R.id.bar_layout)
  RelativeLayout barLayout;
  @BindView(R.id.iv_topbar_middle)
  ImageView ivTopbarMiddle;
  @BindView(R.id.tv_topbar_right)
  TextView tvTopbarRight;
  @BindView(R.id.iv_topbar_right)
  ImageView ivTopbarRight;
  @BindView(R.id.tablayout_container)
  FrameLayout tablayoutContainer;
  @BindView(R.id.tablayout_underline)
  View tablayoutUnderline;

  /**
   * Raw page configuration; it is consumed once, by doBusiness.
   */
  private String page_detail;
  /**
   * Filled from the payload's "noitem" value each time setPageData runs.
   */
  public String noitem;

  /**
   * Command type and parameter for leaving the screen; they stay null until setPageData has run.
   */
  private String topbar_btn_left_cmdType;
  private String topbar_btn_left_param;

  /**
   * One TextView per tab, indexed by tab position, so the selection listener can recolor them.
   */
  private List<TextView> textViewList;
  /**
   * Created on the first setPageData call and reused with updateData on later calls.
   */
  private UserWalletDetailRecordPagerAdapter adapter;

  @Override
  public void initData(Bundle bundle) {
    // Reads from the intent's extras, so this depends on the launching intent carrying
    // "page_detail".
    page_detail = bundle.getString("page_detail");
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_user_wallet_detail;
  }

  @Override
  public void initView(Bundle savedInstanceState, View contentView) {
    ButterKnife.bind(UserWalletDetailActivity.this, contentView);
    tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
    barLayout.setBackgroundColor(Style.white1);
    topbarUnderline.setBackgroundColor(Style.gray4);
    activityUserWalletDetail.setBackgroundColor(Style.white1);
    // Linking here, before any adapter exists, lets the tabs be built from the adapter once
    // setPageData installs it, so that getTabAt(i) finds them there.
    tlRecord.setupWithViewPager(vpRecord);
    tlRecord.setTabMode(TabLayout.MODE_FIXED);
    tlRecord.setTabTextColors(Style.gray1, Style.themeA1);
    tlRecord.setSelectedTabIndicatorColor(Style.themeA1);
    tablayoutContainer.setBackgroundColor(Style.white1);
    tablayoutUnderline.setBackgroundColor(Style.gray4);
  }

  @Override
  public void doBusiness() {
    setPageData(page_detail);
  }

  @Override
  public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {

  }

  @Override
  public void reload(String options) {

  }

  @OnClick(R.id.ll_topbar_Left)
  public void onClick() {
    // Runs the same payload command as onBackPressed, so the arrow and the back key behave alike.
    Pdu.cmd.run(UserWalletDetailActivity.this, topbar_btn_left_cmdType, topbar_btn_left_param);
  }

  public void setPageData(String pageData) {
    JSONObject pageDataJsonObj = JsonUtil.toJSONObject(pageData);
    noitem = JsonUtil.getJsonData(pageDataJsonObj,"noitem");
    topbar_btn_left_cmdType = JsonUtil.getJsonData(pageDataJsonObj, "topbar.btn_left.cmd_click.cmdType");
    topbar_btn_left_param = JsonUtil.getJsonData(pageDataJsonObj, "topbar.btn_left.cmd_click.param");
    String topbar_title = JsonUtil.getJsonData(pageDataJsonObj, "topbar.title");
    tvTopbarTitle.setText(topbar_title);
    String btn_left_icon = JsonUtil.getJsonData(pageDataJsonObj, "topbar.btn_left.icon");
    btn_left_icon = SkbApp.style.iconStr(btn_left_icon);
    CommonUtil.bindImgWithColor(btn_left_icon, Style.gray2, ivTopbarLeft);
    String catalog_switch = JsonUtil.getJsonData(pageDataJsonObj, "catalog.switch");
    JSONArray jsonArray = JsonUtil.toJSONArray(catalog_switch);
    List<UserWalletSwitchBean> catalogSwitchBeanList = new ArrayList<>();
    // Each "catalog.switch" entry is turned into one bean; with two entries, the pager gets two
    // pages in the same order.
    for (int i = 0; i < jsonArray.size(); i++) {
      JSONObject jsonObject = jsonArray.getJSONObject(i);
      //实体类
      UserWalletSwitchBean catalogSwitchBean =
          JsonUtil.toJSONObject(jsonObject.toJSONString(), UserWalletSwitchBean.class);
      catalogSwitchBeanList.add(catalogSwitchBean);
    }
    if(adapter == null){
      adapter = new UserWalletDetailRecordPagerAdapter(getSupportFragmentManager(), catalogSwitchBeanList);
      vpRecord.setAdapter(adapter);
    }else {
      adapter.updateData(catalogSwitchBeanList);
    }
    // A fresh list replaces the text views from any earlier call, so the listener always colors
    // the current tabs.
    textViewList = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      TextView textView = new TextView(this);
      textView.setText(adapter.getPageTitle(i));
      textView.setTextSize(SkbApp.style.fontsize(30, false));
      textView.setGravity(Gravity.CENTER);
      TextPaint textPaint = textView.getPaint();
      textPaint.setFakeBoldText(true);
      // Tab 0 starts highlighted in themeA1, matching the pager's initial page; for example, with
      // three tabs, 0 is themeA1 and 1 and 2 are gray1.
      if(i == 0){
        textView.setTextColor(Style.themeA1);
      }else {
        textView.setTextColor(Style.gray1);
      }
      textViewList.add(textView);
      // Assumes the tab count already matches adapter.getCount(), because the linked TabLayout
      // built its tabs from this adapter.
      tlRecord.getTabAt(i).setCustomView(textView);
    }
    // The listener reads the textViewList field at selection time; selecting position 1 sets index
    // 1 to themeA1 and every other index to gray1.
    tlRecord.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        for(int i = 0; i < textViewList.size(); i++){
          if(i == position){
            textViewList.get(i).setTextColor(Style.themeA1);
          }else {
            textViewList.get(i).setTextColor(Style.gray1);
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so the screen closes only if the payload command closes
    // it.
    Pdu.cmd.run(UserWalletDetailActivity.this, topbar_btn_left_cmdType, topbar_btn_left_param);
  }
}
