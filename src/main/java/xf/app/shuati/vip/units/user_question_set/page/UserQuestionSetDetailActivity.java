/*
 * Shows a question-set detail screen with a coloured header, progress figures, an optional notice,
 * tabbed pages and a bottom popup of actions for a chosen exercise list. initData and initView run
 * first: they read the back icon and screen height, style the views and build the popup one time.
 * doBusiness and reload call constructUnitData. onConstructUnitData parses the unit configuration
 * and the stored question-set JSON, fills the views and pager, and sums progress counters on an IO
 * thread. A click on an exercise list stores its id, opens the popup and writes the id into the
 * do-exercise command. Popup items then run that command or open a reset confirmation, and the
 * reset request goes out through postRestData.
 */
package xf.app.shuati.vip.units.user_question_set.page;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.PopOptionsBtnBean;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.pdu.widget.Confirm;
import xf.app.shuati.vip.ui.adapter.PopOptionsAdapter;
import xf.app.shuati.vip.ui.adapter.RotateTransformation;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_course.model.CourseAreaBean;
import xf.app.shuati.vip.units.user_question_set.adapter.QuestionSGPagerAdapter;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.utils.ScreenUtils;
import xf.app.shuati.vip.widgets.ObservableScrollView;

/**
 * 刷题
 */
public class UserQuestionSetDetailActivity extends BaseActivity implements ObservableScrollView.ScrollViewListener,
        RecyclerArrayAdapter.OnItemClickListener, UserQuestionExerListFragment.ExerListOnClickListener {
    @BindView(R.id.activity_question_set_detail)
    RelativeLayout activityQuestionSetDetail;
    @BindView(R.id.iv_head_left)
    ImageView ivHeadLeft;
    @BindView(R.id.ll_head_left)
    LinearLayout llHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.ll_head_right)
    LinearLayout llHeadRight;
    @BindView(R.id.iv_head_right)
    ImageView ivHeadRight;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head_top)
    RelativeLayout rlHeadTop;

    @BindView(R.id.title_bar_underline)
    View title_bar_underline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.tv_label_left1)
    TextView tvLabelLeft1;
    @BindView(R.id.tv_label_left1_sub)
    TextView tvLabelLeft1Sub;
    @BindView(R.id.tv_label_left2)
    TextView tvLabelLeft2;
    @BindView(R.id.tv_label_middle1)
    TextView tvLabelMiddle1;
    @BindView(R.id.tv_label_middle1_sub)
    TextView tvLabelMiddle1Sub;
    @BindView(R.id.tv_label_middle2)
    TextView tvLabelMiddle2;
    @BindView(R.id.tv_label_right1)
    TextView tvLabelRight1;
    @BindView(R.id.tv_label_right1_sub)
    TextView tvLabelRight1Sub;
    @BindView(R.id.tv_label_right2)
    TextView tvLabelRight2;
    @BindView(R.id.ll_label_right)
    LinearLayout llLabelRight;

    @BindView(R.id.iv_notice_icon)
    ImageView ivNoticeIcon;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.iv_notice_arrow)
    ImageView ivNoticeArrow;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.underline)
    View underline;
    @BindView(R.id.ll_header_container)
    LinearLayout llHeaderContainer;

    @BindView(R.id.stl_label)
    SmartTabLayout stlLabel;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fl_header_container)
    FrameLayout flHeaderContainer;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;

    /**
     * Screen height in pixels, read in initData; initView sizes the popup's button list from it.
     */
    private int screenHeight;
    /**
     * Measured height of the coloured header; zero until the first layout pass, and
     * onScrollChanged uses it as the length of the colour fade.
     */
    private int headerHeight;

    /**
     * Shared interpolator for every colour blend in onScrollChanged.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    private QuestionSGPagerAdapter pagerAdapter;
    /**
     * URL of the back icon; it is drawn rotated by 270 degrees as the notice expand/collapse
     * arrow.
     */
    private String back_url;
    private TextView tvPopTitle;
    private PopupWindow popupWindow;
    private PopOptionsAdapter popOptionsAdapter;
    /**
     * Command type and param of the left header button; both the button and the system back key
     * run this command.
     */
    private String topbar_btn_left_cmdType;
    private String topbar_btn_left_param;
    /**
     * Discussion group type and value from the question-set data; only type "qq" does anything
     * when the right header button is clicked.
     */
    private String discussionGroupType;
    private String discussionGroupValue;
    /**
     * Title and buttons JSON for the reset confirmation dialog, both taken from the page
     * configuration.
     */
    private String confirmTitle;
    private String confirmBtns;
    /**
     * Id of the exercise list clicked most recently; postRestData sends it as "qvid".
     */
    private String qvNo;
    /**
     * Command of the "doexercise" popup item; onExerListClick rewrites the param so that it
     * targets the clicked list.
     */
    private String doexerCmdType;
    private String doexerParam;
    /**
     * Exercise list page taken from the pager adapter after each load; it may be null, so every
     * use checks it first.
     */
    private UserQuestionExerListFragment questionExerListFragment;
    /**
     * Command run when the third progress column (ll_label_right) is clicked.
     */
    private String btn3_cmdType;
    private String btn3_param;
    /**
     * Totals summed over the arrange list on an IO thread and then read on the main thread to fill
     * the three progress columns.
     */
    private int allWrong;
    private int allDone;
    private int allConsolidate;
    private int allQuestiontotal;

    @Override
    public void initData(Bundle bundle) {
        // Both values are needed before initView, which loads the rotated arrow and sizes the
        // popup list.
        back_url = SkbApp.style.icon("back");
        screenHeight = ScreenUtils.getScreenHeight();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_question_set_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Views must be bound before any styling below, because every @BindView field is null
        // until this call.
        ButterKnife.bind(this, view);
        activityQuestionSetDetail.setBackgroundColor(Style.white1);
        tvTitle.setTextColor(Style.white1);
        tvTitle.setTextSize(SkbApp.style.fontsize(36, false));
        tvSubtitle.setTextColor(Style.white1);
        tvSubtitle.setTextSize(SkbApp.style.fontsize(28, false));
        tvValidity.setAlpha(0.3f);
        tvValidity.setTextColor(Style.white1);
        tvValidity.setTextSize(SkbApp.style.fontsize(28, false));
        tvHeadRight.setTextColor(Style.white1);
        tvHeadRight.setTextSize(SkbApp.style.fontsize(20, false));
        tvLabelLeft2.setTextColor(Style.white1);
        tvLabelLeft2.setTextSize(SkbApp.style.fontsize(24, false));
        tvLabelMiddle2.setTextColor(Style.white1);
        tvLabelMiddle2.setTextSize(SkbApp.style.fontsize(24, false));
        tvLabelRight2.setTextColor(Style.white1);
        tvLabelRight2.setTextSize(SkbApp.style.fontsize(24, false));

        tvLabelLeft1.setTextColor(Style.white1);
        tvLabelLeft1Sub.setTextColor(Style.white1);
        tvLabelMiddle1.setTextColor(Style.white1);
        tvLabelMiddle1Sub.setTextColor(Style.white1);
        tvLabelRight1.setTextColor(Style.white1);
        tvLabelRight1Sub.setTextColor(Style.white1);

        tvNoticeTitle.setTextSize(SkbApp.style.fontsize(24, false));
        tvNoticeTitle.setTextColor(Style.gray1);
        tvNoticeContent.setTextSize(SkbApp.style.fontsize(22, false));
        tvNoticeContent.setTextColor(Style.gray2);
        tvNoticeContent.setBackgroundColor(Style.gray6);
        underline.setBackgroundColor(Style.gray4);

        tvLabelLeft1.setTextSize(SkbApp.style.fontsize(48, false));
        tvLabelLeft1Sub.setTextSize(SkbApp.style.fontsize(24, false));
        tvLabelMiddle1.setTextSize(SkbApp.style.fontsize(48, false));
        tvLabelMiddle1Sub.setTextSize(SkbApp.style.fontsize(24, false));
        tvLabelRight1.setTextSize(SkbApp.style.fontsize(48, false));
        tvLabelRight1Sub.setTextSize(SkbApp.style.fontsize(24, false));

        // The header height is known only after layout. The listener removes itself on its first
        // call so it runs once, and the scroll listener is attached only after headerHeight is
        // set. Because of this, onScrollChanged never runs with the initial zero height.
        flHeaderContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flHeaderContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                headerHeight = flHeaderContainer.getHeight();
                scrollview.setScrollViewListener(UserQuestionSetDetailActivity.this);
            }
        });
        //首部
        tv_head_title.setTextSize(SkbApp.style.fontsize(36, false));
        // An Android colour int is ARGB, so 0xffffff has zero alpha. The head title starts fully
        // transparent and onScrollChanged fades it in.
        tv_head_title.setTextColor(0xffffff);

        // The back icon is rotated by 270 degrees and tinted gray2 to act as the notice arrow;
        // onClick loads it again the same way when the notice toggles.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new RotateTransformation(this, 270f));
        Glide.with(SkbApp.getmContext())
                .asBitmap()
                .load(back_url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                        Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                        ivNoticeArrow.setImageDrawable(tint_drawable);
                    }
                });
        stlLabel.setBackgroundColor(Style.white1);
        stlLabel.setSelectedIndicatorColors(Style.themeA1);
        // Selected tab text uses themeA1 and unselected tabs use gray1, matching the themeA1
        // indicator.
        ColorStateList colorStateListSelected = DrawableUtil.createColorStateListSelected(Style.gray1, Style.themeA1);
        stlLabel.setDefaultTabTextColor(colorStateListSelected);
        // The popup content is inflated once here. Each exercise-list click reuses it and only
        // changes the title text through tvPopTitle.
        View viewPopExerOptions = View.inflate(this, R.layout.view_pop_exer_options, null);
        LinearLayout llTitleContainer = (LinearLayout) viewPopExerOptions.findViewById(R.id.ll_title_container);
        tvPopTitle = (TextView) viewPopExerOptions.findViewById(R.id.tv_pop_title);
        EasyRecyclerView ervBtn = (EasyRecyclerView) viewPopExerOptions.findViewById(R.id.erv_btn);
        llTitleContainer.setBackgroundColor(Style.white1);
        tvPopTitle.setTextColor(Style.gray2);
        tvPopTitle.setTextSize(SkbApp.style.fontsize(28, false));
        ervBtn.setLayoutManager(new LinearLayoutManager(this));
        // The button list takes 15 percent of the screen height; for example, a screen height of
        // 1920 px gives (int)(1920 * 0.15) = 288 px.
        ervBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.15f)));
        // Dividers are gray4 and 1 unit high, with a 44 dp left inset.
        DividerDecoration itemDecoration = new DividerDecoration(Style.gray4, 1, DensityUtil.dp2px(this, 44), 0);
        ervBtn.addItemDecoration(itemDecoration);
        // The adapter is created on the first call. The else branch only runs if initView runs
        // again on this same instance, and then it just refreshes the existing adapter.
        if (popOptionsAdapter == null) {
            popOptionsAdapter = new PopOptionsAdapter(this);
            ervBtn.setAdapter(popOptionsAdapter);
        } else {
            popOptionsAdapter.notifyDataSetChanged();
        }
        // Item clicks go to onItemClick, which acts on each item's type.
        popOptionsAdapter.setOnItemClickListener(this);
        popupWindow = new PopupWindow(viewPopExerOptions, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击其他地方消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        //设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.setting_anim);
        // Restores full window opacity, undoing the 0.5 dim that showPopWin applies.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Keeps up to five pages on each side of the current one alive, so that switching tabs
        // does not rebuild them.
        vpContent.setOffscreenPageLimit(5);
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // When curUnitData does not parse, the confirm fields keep their old values and the later
        // getJsonData lookups receive a null object.
        JSONObject pbUnitDataJsonObj = JsonUtil.toJSONObject(curUnitData);
        if (pbUnitDataJsonObj != null) {
            JSONObject dataJsonObj = pbUnitDataJsonObj.getJSONObject("data");
            // This chain expects data.pages.detail.confirm to exist, with a "btns" array inside
            // it.
            JSONObject confirmJsonObj = dataJsonObj.getJSONObject("pages").getJSONObject("detail").getJSONObject("confirm");
            confirmTitle = confirmJsonObj.getString("title");
            confirmBtns = confirmJsonObj.getJSONArray("btns").toJSONString();
        }
        String area_info = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.area_info");
        // The page's area_list is read here for the popup buttons and again further down, where it
        // is passed to the pager.
        String questionSet = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.area_list");
        JSONObject qsJsonObj = JsonUtil.toJSONObject(questionSet);
        if (qsJsonObj != null) {
            // The left area's btn_list becomes the popup items. clear() comes first so that a
            // reload replaces the items instead of appending to them.
            List<PopOptionsBtnBean> btnBeanList = qsJsonObj.getJSONObject("area_left").getJSONArray("btn_list").toJavaList(PopOptionsBtnBean.class);
            popOptionsAdapter.clear();
            popOptionsAdapter.addAll(btnBeanList);
            // The right area's btn_doexercise supplies the command that the "doexercise" popup
            // item runs.
            JSONObject btnDoexerciseJsonObj = qsJsonObj.getJSONObject("area_right").getJSONObject("btn_doexercise");
            if (btnDoexerciseJsonObj != null) {
                JSONObject cmd_click = btnDoexerciseJsonObj.getJSONObject("cmd_click");
                doexerCmdType = cmd_click.getString("cmdType");
                JSONObject param = cmd_click.getJSONObject("param");
                if (param != null) {
                    // doexerParam is replaced only when a param object exists; otherwise it keeps
                    // its previous value.
                    doexerParam = param.toJSONString();
                }
            }
        }
        JSONObject areaInfoJosnObj = JsonUtil.toJSONObject(area_info);
        String defaultHeadBgColor = JsonUtil.getJsonData(areaInfoJosnObj, "color");
        // The configured colour goes through Pdu.dp.str before parsing. When it is null or empty
        // the theme colour is used instead.
        if (!TextUtils.isEmpty(defaultHeadBgColor)) {
            defaultHeadBgColor = Pdu.dp.str(defaultHeadBgColor);
        }
        // The value is checked a second time because the conversion above may itself return an
        // empty string. The colour must be in a form that Color.parseColor accepts, such as
        // "#RRGGBB".
        if (!TextUtils.isEmpty(defaultHeadBgColor)) {
            StatusBarUtil.setColor(this, Color.parseColor(defaultHeadBgColor));
            flHeaderContainer.setBackgroundColor(Color.parseColor(defaultHeadBgColor));
        } else {
            StatusBarUtil.setColor(this, Style.themeA1);
            flHeaderContainer.setBackgroundColor(Style.themeA1);
        }
        // The background image loads asynchronously onto the inner header layout, which lies over
        // flHeaderContainer's solid colour.
        String backgroundUrl = JsonUtil.getJsonData(areaInfoJosnObj, "background");
        backgroundUrl = SkbApp.style.iconStr(backgroundUrl);
        Glide.with(SkbApp.getmContext())
                .asBitmap()
                .load(backgroundUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                        llHeaderContainer.setBackground(drawable);
                    }
                });
        // Stored for both the left button click and onBackPressed.
        topbar_btn_left_cmdType = JsonUtil.getJsonData(areaInfoJosnObj, "btn_left.cmd_click.cmdType");
        topbar_btn_left_param = JsonUtil.getJsonData(areaInfoJosnObj, "btn_left.cmd_click.param");
        String btn_left_icon = JsonUtil.getJsonData(areaInfoJosnObj, "btn_left.icon");
        btn_left_icon = SkbApp.style.iconStr(btn_left_icon);
        // The left icon starts white; onScrollChanged tints it gray2 as the page scrolls.
        CommonUtil.bindImgWithColor(btn_left_icon, Style.white1, ivHeadLeft);

        String btn_share_icon = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.topbar.btn_right.icon");
        btn_share_icon = SkbApp.style.iconStr(btn_share_icon);
        CommonUtil.bindImgWithColor(btn_share_icon, Style.white1, ivTopRight);
        // The expiry line is set only for server-sourced data whose response has a true "s" and a
        // non-empty "expiry" inside "d". It shows expiry_text followed directly by that value.
        // Local loads leave tvValidity as it was.
        String expiry_text = JsonUtil.getJsonData(areaInfoJosnObj, "area_expiry.text");
        if (isServer) {
            JSONObject rt = JsonUtil.toJSONObject(serverResData).getJSONObject("rt");
            boolean s = rt.getBooleanValue("s");
            if (s) {
                JSONObject d = rt.getJSONObject("d");
                if (d != null) {
                    String expiry = d.getString("expiry");
                    if (!TextUtils.isEmpty(expiry)) {
                        tvValidity.setVisibility(View.VISIBLE);
                        tvValidity.setText(expiry_text + expiry);
                    }
                }
            }
        }

        // Labels for the three progress columns. Only the third column has a click command,
        // handled in onClick.
        String btn1_label = JsonUtil.getJsonData(areaInfoJosnObj, "area_process.btn1.label");
        String btn2_label = JsonUtil.getJsonData(areaInfoJosnObj, "area_process.btn2.label");
        String btn3_label = JsonUtil.getJsonData(areaInfoJosnObj, "area_process.btn3.label");
        btn3_cmdType = JsonUtil.getJsonData(areaInfoJosnObj, "area_process.btn3.cmd_click.cmdType");
        btn3_param = JsonUtil.getJsonData(areaInfoJosnObj, "area_process.btn3.cmd_click.param");

        tvLabelLeft2.setText(btn1_label);
        tvLabelMiddle2.setText(btn2_label);
        tvLabelRight2.setText(btn3_label);

        // The question-set number "no" from the unit's construct param selects the stored data at
        // "p.question_set." + no; for example, no "12" reads "p.question_set.12".
        String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
        String questionSetData = Pdu.dp.get("p.question_set." + no);
        JSONObject questionSetDataJsonObj = JsonUtil.toJSONObject(questionSetData);
        String name = JsonUtil.getJsonData(questionSetDataJsonObj, "name");
        tvTitle.setText(name);
        tv_head_title.setText(name);
        String subtitle = JsonUtil.getJsonData(questionSetDataJsonObj, "subtitle");
        tvSubtitle.setText(subtitle);
        String discussion_group = JsonUtil.getJsonData(questionSetDataJsonObj, "discussion_group");
        // When a discussion group exists, the right header icon and label are shown. The icon key
        // depends on the type: "qq" or "weixin" pick their own icons, and any other type passes an
        // empty string to iconStr.
        if (!TextUtils.isEmpty(discussion_group)) {
            ivHeadRight.setVisibility(View.VISIBLE);
            tvHeadRight.setVisibility(View.VISIBLE);
            JSONObject discussionGroupJsonObj = JsonUtil.toJSONObject(discussion_group);
            discussionGroupType = JsonUtil.getJsonData(discussionGroupJsonObj, "type");
            discussionGroupValue = JsonUtil.getJsonData(discussionGroupJsonObj, "value.androidkey");
            String btn_right_icon = "";
            switch (discussionGroupType) {
                case "qq":
                    btn_right_icon = JsonUtil.getJsonData(areaInfoJosnObj, "btn_right.icon_qq");
                    break;
                case "weixin":
                    btn_right_icon = JsonUtil.getJsonData(areaInfoJosnObj, "btn_right.icon_weixin");
                    break;
                default:
                    break;
            }
            btn_right_icon = SkbApp.style.iconStr(btn_right_icon);
            CommonUtil.bindImgWithColor(btn_right_icon, Style.white1, ivHeadRight);

            String btn_right_label = JsonUtil.getJsonData(areaInfoJosnObj, "btn_right.label");
            tvHeadRight.setText(btn_right_label);
            JsonUtil.getJsonData(areaInfoJosnObj, "btn_right.type");
        } else {
            // INVISIBLE rather than GONE keeps the header layout the same whether or not a group
            // exists.
            ivHeadRight.setVisibility(View.INVISIBLE);
            tvHeadRight.setVisibility(View.INVISIBLE);
        }
        String notice = JsonUtil.getJsonData(questionSetDataJsonObj, "notice");

        // When a notice exists, its title, content and icon are shown, and onClick toggles the
        // content open and closed.
        if (!TextUtils.isEmpty(notice)) {
            llNotice.setVisibility(View.VISIBLE);
            JSONObject noticeJsonObj = JsonUtil.toJSONObject(notice);
            String noticeTitle = noticeJsonObj.getString("title");
            String noticeContent = noticeJsonObj.getString("content");
            tvNoticeTitle.setText(noticeTitle);
            tvNoticeContent.setText(noticeContent);
            String areaNoticeIcon = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.area_notice.icon");
            areaNoticeIcon = SkbApp.style.iconStr(areaNoticeIcon);
            CommonUtil.bindImgWithColor(areaNoticeIcon, Style.gray2, ivNoticeIcon);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        //页签及内容
        String qsAreaList = JsonUtil.getJsonData(questionSetDataJsonObj, "area_list");
        // The question set's own area_list gives the tab definitions as CourseAreaBean objects.
        JSONArray areaListJsonArr = JsonUtil.toJSONArray(qsAreaList);
        List<CourseAreaBean> courseAreaBeanList = areaListJsonArr.toJavaList(CourseAreaBean.class);
        String area_list = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.area_list");
        String area_exam_doexam = JsonUtil.getJsonData(pbUnitDataJsonObj, "data.pages.detail.area_exam_doexam");
        // Two page configuration sections are bundled under the keys "question_set" and
        // "exam_doexam" and passed to the adapter as one JSON string.
        JSONObject areaJsonObject = new JSONObject();
        areaJsonObject.put("question_set", JsonUtil.toJSONObject(area_list));
        areaJsonObject.put("exam_doexam", JsonUtil.toJSONObject(area_exam_doexam));
        // The first load creates the pager adapter. Later reloads rebuild its pages from the new
        // tab list, with the same "qs" configuration.
        if (pagerAdapter == null) {
            pagerAdapter = new QuestionSGPagerAdapter(getSupportFragmentManager(),
                    courseAreaBeanList, unit.unitKey, no, areaJsonObject.toJSONString(), "qs");
            vpContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setNewData(courseAreaBeanList);
        }
        // The tabs are bound after the adapter is set or refreshed, so they match the current
        // pages.
        stlLabel.setViewPager(vpContent);
        // The list page is fetched again after each load because setNewData may rebuild pages; the
        // click listener is then attached again.
        questionExerListFragment = pagerAdapter.getQuestionExerListFragment();
        if (questionExerListFragment != null) {
            questionExerListFragment.setExerListOnClickListener(this);
        }

        // The progress totals are computed off the main thread. An empty "no" yields an empty
        // list, so all four totals stay zero.
        Observable.create(new Observable.OnSubscribe<List<QVArrangeBean>>() {
            @Override
            public void call(Subscriber<? super List<QVArrangeBean>> subscriber) {
                List<QVArrangeBean> qvArrangeList = null;
                if (!TextUtils.isEmpty(no)) {
                    qvArrangeList = CommonUtil.getQVArrangeList(no);
                } else {
                    qvArrangeList = new ArrayList<>();
                }
                // The totals are reset before summing so that a reload does not add onto the
                // previous totals.
                allConsolidate = 0;
                allDone = 0;
                allWrong = 0;
                allQuestiontotal = 0;
                // For example, entries with done 3 and 5 and questiontotal 10 and 10 give allDone
                // 8 and allQuestiontotal 20.
                for (int i = 0; i < qvArrangeList.size(); i++) {
                    QVArrangeBean qvArrangeBean = qvArrangeList.get(i);
                    allConsolidate += qvArrangeBean.consolidate;
                    allDone += qvArrangeBean.done;
                    allWrong += qvArrangeBean.wrong;
                    allQuestiontotal += qvArrangeBean.questiontotal;
                }
                subscriber.onNext(qvArrangeList);
            }
        }).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<List<QVArrangeBean>>() {
                    @Override
                    public void call(List<QVArrangeBean> qvArrangeList) {
                        // The done percentage is rounded half up: 8 of 20 gives 40.0 + 0.5, which
                        // is 40; 2 of 3 gives 66.67 + 0.5, which truncates to 67.
                        int doneProgress = (int) (allDone * 100.0 / allQuestiontotal + 0.5);
                        tvLabelLeft1.setText(doneProgress + "");
                        tvLabelLeft1Sub.setText("%");
                        // The middle column shows done/total; the right column shows
                        // consolidate/wrong.
                        tvLabelMiddle1.setText(allDone + "");
                        tvLabelMiddle1Sub.setText("/" + allQuestiontotal);
                        tvLabelRight1.setText(allConsolidate + "");
                        tvLabelRight1Sub.setText("/" + allWrong);
                    }
                });
        // passivecmd runs last, after the views are filled; reload and postRestData also call it.
        passivecmd();
    }


    @Override
    public void reload(String options) {
        // Reload rebuilds from local data only, then refreshes the exercise list.
        constructUnitData(LOCAL);

        // The list page is refreshed separately, after the data is rebuilt.
        if (questionExerListFragment != null) {
            questionExerListFragment.refreshList();
        }
        passivecmd();
    }

    @OnClick({R.id.ll_head_left, R.id.ll_label_right, R.id.ll_head_right, R.id.ll_notice, R.id.ll_top_right})
    public void onClick(View view) {
        // Every case returns, so only one action runs per click.
        switch (view.getId()) {
            case R.id.ll_head_left:
                // Same command as the system back key.
                Pdu.cmd.run(this, topbar_btn_left_cmdType, topbar_btn_left_param);
                return;
            case R.id.ll_head_right:
                // Only a "qq" group opens an external client; other types do nothing on click.
                if ("qq".equals(discussionGroupType)) {
                    joinQQGroup(discussionGroupValue);
                }
                return;
            case R.id.ll_notice:
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.transform(new RotateTransformation(this, 270f));
                // Visible content collapses and the underline appears; hidden content expands and
                // the underline is hidden. In both branches the arrow is loaded again with the
                // same rotation and gray2 tint.
                if (tvNoticeContent.isShown()) {
                    underline.setVisibility(View.VISIBLE);
                    tvNoticeContent.setVisibility(View.GONE);
                    Glide.with(SkbApp.getmContext())
                            .asBitmap()
                            .load(back_url)
                            .apply(requestOptions)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                                    Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                                    ivNoticeArrow.setImageDrawable(tint_drawable);
                                }
                            });
                } else {
                    underline.setVisibility(View.GONE);
                    tvNoticeContent.setVisibility(View.VISIBLE);
                    Glide.with(SkbApp.getmContext())
                            .asBitmap()
                          .load(back_url)
                            .apply(requestOptions)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Drawable drawable = DrawableUtil.bitmap2drawable(resource);
                                    Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, Style.gray2);
                                    ivNoticeArrow.setImageDrawable(tint_drawable);
                                }
                            });
                }
                return;
            case R.id.ll_label_right:
                Pdu.cmd.run(this, btn3_cmdType, btn3_param);
                return;
            case R.id.ll_top_right:
                // Sharing happens only when the share configuration exists. The "[title]"
                // placeholder in the configured title is replaced by the shown question-set name;
                // for example, "Try [title]" with name "Math" becomes "Try Math".
                JSONObject share_questionset = Pdu.dp.getJsonObject("c.other.share_config.share_questionset");
                if (share_questionset != null) {
                    String title = share_questionset.getString("title");
                    title = title.replace("[title]", tvTitle.getText().toString());
                    String no = JsonUtil.getJsonData(JsonUtil.toJSONObject(unit.constructParam), "no");
                    String cmdType = "openWidget";
                    JSONObject optionsJsonObj = new JSONObject();
                    optionsJsonObj.put("title", title);
                    optionsJsonObj.put("description", share_questionset.getString("content"));
                    optionsJsonObj.put("thumbUrl", share_questionset.getString("img"));
                    // The share link is built from the configured url and the question-set number.
                    optionsJsonObj.put("shareUrl", CommonUtil.spellShareUrl(this, share_questionset.getString("url"), no));
                    JSONObject paramJsonObj = new JSONObject();
                    // The options are wrapped as widget "share_page" and run through the
                    // "openWidget" command.
                    paramJsonObj.put("widget", "share_page");
                    paramJsonObj.put("options", optionsJsonObj);
                    String param = paramJsonObj.toJSONString();
                    Pdu.cmd.run(this, cmdType, param);
                }
                return;
        }
    }

    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The intent carries only a data URI, with the key appended unchanged at the end.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws when no installed app handles the URI. The alert reports that case
        // and the method returns false; onClick ignores the return value.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
// 未安装手Q或安装的版本不支持
            Alert.open("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the left-button command alone decides whether and where the
        // screen goes back.
        Pdu.cmd.run(this, topbar_btn_left_cmdType, topbar_btn_left_param);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed so that its window does not outlive the
        // activity.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int bgColor;
        int imgColor;
        int underlineColor;
        int titleColor;
        // Three ranges. At or above the top, every colour is fully transparent and the icon is
        // white. Past the header, the final solid colours apply. In between, each colour is
        // blended by y / headerHeight; for example, headerHeight 400 and y 100 give 0.25, a
        // quarter of the way from start to end colour.
        if (y <= 0) {
            bgColor = 0xffffff;
            imgColor = Style.white1;
            underlineColor = 0xffffff;
            titleColor = 0xffffff;
        } else if (y > headerHeight) {
            bgColor = Style.white1;
            imgColor = Style.gray2;
            underlineColor = Style.gray4;
            titleColor = Style.gray2;
        } else {
            bgColor = (int) evaluator.evaluate(y * 1.0f / headerHeight, 0xffffff, Style.white1);
            imgColor = (int) evaluator.evaluate(y * 1.0f / headerHeight, Style.white1, Style.gray2);
            underlineColor = (int) evaluator.evaluate(y * 1.0f / headerHeight, 0xffffff, Style.gray4);
            titleColor = (int) evaluator.evaluate(y * 1.0f / headerHeight, 0xffffff, Style.gray2);
        }
        rlHeadTop.setBackgroundColor(bgColor);
        // The icon drawable is tinted in place; nothing happens while the icon has not loaded yet.
        Drawable drawable = ivHeadLeft.getDrawable();
        if (drawable != null) {
            Drawable tint_drawable = DrawableUtil.tintDrawable(drawable, imgColor);
            ivHeadLeft.setImageDrawable(tint_drawable);
        }
        title_bar_underline.setBackgroundColor(underlineColor);
        tv_head_title.setTextColor(titleColor);
    }

    @Override
    public void onExerListClick(String id, String title) {
        // The id is stored for a later reset, and the title is shown in the popup header.
        qvNo = id;
        tvPopTitle.setText(title);
        // showPopWin toggles, so a click while the popup is showing dismisses it.
        showPopWin();
        // Writes the id into options.constructParam.qvid, so the "doexercise" item opens the list
        // that was clicked.
        doexerParam = Pdu.dp.updateNode(doexerParam, "options.constructParam.qvid", id);
    }

    /**
     * Casts the given activity to this class and starts the reset on it; any other activity type
     * throws ClassCastException.
     */
    public void reset_data(Activity activity) {
        UserQuestionSetDetailActivity mActivity = (UserQuestionSetDetailActivity) activity;
        mActivity.postRestData();
    }

    private void postRestData() {
        // The popup is dismissed before the request starts.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        JSONObject jsonObject = new JSONObject();
        // The request body is {"qvid": qvNo}, the id of the exercise list clicked last.
        jsonObject.put("qvid", qvNo);
        // The loading indicator is finished in both callbacks.
        loading.start();
        Api api = new Api(unit.unitKey, "reset_data", jsonObject.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                loading.finish();
                JSONObject resultJsonObj = JsonUtil.toJSONObject(success_result);
                if (resultJsonObj != null) {
                    JSONObject rt = resultJsonObj.getJSONObject("rt");
                    // The server message is shown whether or not "s" is true. The list is
                    // refreshed only on success, and passivecmd runs for any parsed response.
                    String msg = rt.getJSONObject("d").getString("msg");
                    boolean s = rt.getBooleanValue("s");
                    Alert.open(msg);
                    if (s && questionExerListFragment != null) {
                        questionExerListFragment.refreshList();
                    }
                    passivecmd();
                } else {
                    // A response that does not parse as JSON shows a generic busy message.
                    Alert.open("服务器忙");
                }
            }

            @Override
            public void onError(String failed_result) {
                loading.finish();
                Alert.open(failed_result);
            }
        }, this);
        api.request();
    }

    @Override
    public void onItemClick(int position) {
        PopOptionsBtnBean item = popOptionsAdapter.getItem(position);
        // "doexercise" runs the stored command and closes the popup. "reset_data" opens the
        // confirmation with the stored title and buttons and leaves the popup open. Any other type
        // is ignored.
        switch (item.type) {
            case "doexercise":
                Pdu.cmd.run(this, doexerCmdType, doexerParam);
                popupWindow.dismiss();
                break;
            case "reset_data":
                Confirm.open(this, confirmTitle, "", confirmBtns);
                break;
        }
    }

    //  显示popwindo
    private void showPopWin() {
        // Toggles: a showing popup is dismissed, otherwise it is shown.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored to the root layout at the bottom, centred horizontally.
            popupWindow.showAtLocation(activityQuestionSetDetail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // After 300 ms the window is dimmed to 0.5 alpha on the main thread, but only if the
            // popup is still showing. This check stops a popup closed within that delay from
            // leaving the window dimmed; the dismiss listener restores full opacity.
            Observable.timer(300, TimeUnit.MILLISECONDS).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (popupWindow.isShowing()) {
                                WindowManager.LayoutParams params = getWindow().getAttributes();
                                params.alpha = 0.5f;
                                getWindow().setAttributes(params);
                            }
                        }
                    });

        }
    }
}
