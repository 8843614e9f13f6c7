/*
 * Shows one order's details: number, time, status, amount, an optional delivery block and the
 * product list, framed by labels, prompts and a back command taken from the unit's local
 * configuration. initData creates the progress dialog and lists, and initView binds the views,
 * styles them and shows the dialog. onConstructUnitData receives the local unit data and the
 * server response. It binds the configuration first, then fills the order from the response's rt.d
 * and closes the dialog. The top bar arrow and the system back key both run the stored cmdtype.
 */
package xf.app.shuati.vip.units.user_order_details.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import xf.app.shuati.vip.pdu.widget.Paste;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_order_details.adapter.DeliveryAdapter;
import xf.app.shuati.vip.units.user_order_details.adapter.ProductsAdapter;
import xf.app.shuati.vip.units.user_order_details.adapter.PromptAdapter;
import xf.app.shuati.vip.units.user_order_details.model.DeliveryBean;
import xf.app.shuati.vip.units.user_order_details.model.ProductsBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 订单详情(User_order_details)
 */

public class UserOrderDetailsActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in initView; they are null before that call, so init,
     * bindLocalData and setData must only run after it.
     */
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.rv_prompt)
    RecyclerView rvPrompt;
    @BindView(R.id.rv_express)
    RecyclerView rvExpress;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.ll_products)
    LinearLayout llProducts;
    @BindView(R.id.tv_order_no_label)
    TextView tvOrderNoLabel;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_money_label)
    TextView tvOrderMoneyLabel;
    @BindView(R.id.tv_prompt_label)
    TextView tvPromptLabel;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.v_products_info)
    View vProductsInfo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_time_label)
    TextView tvOrderTimeLabel;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_express_info)
    TextView tvExpressInfo;
    @BindView(R.id.v_order_info)
    View vOrderInfo;
    @BindView(R.id.v_prompt)
    View vPrompt;
    @BindView(R.id.v_user_info)
    View vUserInfo;
    @BindView(R.id.tv_products_info)
    TextView tvProductsInfo;
    @BindView(R.id.ll_express_info)
    LinearLayout llExpressInfo;
    /**
     * Created in initData and shown in initView; closed by each branch of the response handling
     * and again in onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced by setData with the parsed express.delivery list; the item click listener reads
     * this field at click time, so a tapped position indexes into the latest list.
     */
    private List<DeliveryBean> list_delivery;
    private List<ProductsBean> list_prodicts;
    /**
     * Command type of the top bar's left button, read in bindLocalData and run by both the back
     * arrow and the back key; it stays null until the local data is bound.
     */
    private String cmdtype;
    /**
     * Prefix for the order amount, so currency "$" and amount "12.50" display as "$12.50".
     */
    private String currency;
    /**
     * Raw JSON text of the data.area_express and data.area_products sections, passed unparsed to
     * the delivery and products adapters.
     */
    private String area_express;
    private String area_products;
    private String text_address;
    private Paste paste;

    @Override
    public void initData(Bundle bundle) {
        // initView shows this dialog, so initData must have run before initView.
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user; only the response handling in
        // onConstructUnitData and setData, or onDestroy, closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        list_delivery = new ArrayList<>();
        list_prodicts = new ArrayList<>();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_user_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        ButterKnife.bind(this, contentView);
        paste = new Paste(this);
        // Shown before any data arrives so the empty layout is covered until a response is
        // handled.
        progressDialog.show();
        init();
    }

    @Override
    public void doBusiness() {
        constructUnitData();

    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        // Only the server-backed result is handled. Local data is bound before setData because
        // setData reads the currency, address label and section texts stored here; in the other
        // order currency would still be null and an amount of 12 would show as "null12".
        if (isServer) {
            JSONObject pbUnitDataJsonObj = JsonUtil.toJSONObject(curUnitData);
            bindLocalData(pbUnitDataJsonObj);
            JSONObject jsonObject = JsonUtil.toJSONObject(serverResData);
            // Unparseable response text gives null and only closes the dialog; passivecmd runs
            // afterwards on success and on both failure paths.
            if (jsonObject!=null){
                JSONObject rt = jsonObject.getJSONObject("rt");
                // A missing rt or "s" is treated as failure and just closes the dialog.
                boolean s = rt != null && rt.getBooleanValue("s");
                if (s){
                    JSONObject d = rt.getJSONObject("d");
                    setData(d);
                }else {
                    progressDialog.dismiss();
                }
            }else {
                progressDialog.dismiss();
            }
            passivecmd();
        }
    }

    @Override
    public void reload(String options) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-showing dialog from outliving its activity, which Android
        // reports as a leaked window.
        progressDialog.dismiss();
        super.onDestroy();
    }
    @OnClick(R.id.iv_topbar_left)
    public void onViewClicked() {
        // Navigation goes through the configured command instead of a direct finish call.
        Pdu.cmd.run(this,cmdtype,null);
    }

    /**
     * Expects the rt.d object: its no, time, status and amount keys fill the info area, then the
     * optional express part and the products list are built.
     */
    private void setData(JSONObject d) {
        tvOrderNo. setText(d.getString("no"));
        tvOrderTime.setText(d.getString("time"));
        tvStatus.setText(d.getString("status"));
        tvOrderMoney.setText(currency+d.getString("amount"));
        // The delivery section is made visible only when an express object exists; without one,
        // the recipient fields and delivery list are left untouched.
        if (d.getJSONObject("express")!=null){
            llExpressInfo.setVisibility(View.VISIBLE);
            tvUserName.setText(JsonUtil.getJsonData(d,"express.consignee"));
            tvUserPhone.setText(JsonUtil.getJsonData(d,"express.phone"));
            // Shows the configured label, a full-width colon, then the address, e.g.
            // "Address：Street 1".
            tvUserAddress.setText(text_address+"："+JsonUtil.getJsonData(d,"express.address"));
            list_delivery = JsonUtil.toJSONArray(JsonUtil.getJsonData(d, "express.delivery"), DeliveryBean.class);
            rvExpress.setLayoutManager(new LinearLayoutManager(this));
            DeliveryAdapter mAdatper = new DeliveryAdapter(this, list_delivery,area_express);
            rvExpress.setAdapter(mAdatper);
            mAdatper.setOnItemClickListener(new DeliveryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Passes the tapped delivery's tracking number to paste.open.
                    paste.open(list_delivery.get(position).logistics_order);
                }
            });
        }
        // Products are built whether or not express data is present, using the area_products
        // section text for the adapter.
        list_prodicts = JsonUtil.toJSONArray(JsonUtil.getJsonData(d, "products"), ProductsBean.class);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        ProductsAdapter mAdatper = new ProductsAdapter(this,list_prodicts,area_products);
        rvProducts.setAdapter(mAdatper);
        // Closed only after every view for the response has been filled.
        progressDialog.dismiss();

    }

    /**
     * Reads data.* paths from the local unit JSON into the top bar, section labels and prompt
     * list. Field labels get a full-width colon appended, so text_no "Order No" displays as "Order
     * No：".
     */
    private void bindLocalData(JSONObject pbObj) {
        tvTopbarTitle.setText(JsonUtil.getJsonData(pbObj,"data.topbar.title"));
        String leftIcon = JsonUtil.getJsonData(pbObj, "data.topbar.btn_left.icon");
        String leftUrl = SkbApp.style.iconStr(leftIcon);
        CommonUtil.bindImgWithColor(leftUrl, Style.gray2, ivTopbarLeft);
        cmdtype = JsonUtil.getJsonData(pbObj, "data.topbar.btn_left.cmd_click.cmdType");
        tvOrderInfo.setText(JsonUtil.getJsonData(pbObj,"data.area_info.label"));
        tvOrderMoneyLabel.setText(JsonUtil.getJsonData(pbObj,"data.area_info.text_amount")+"：");
        tvOrderNoLabel.setText(JsonUtil.getJsonData(pbObj,"data.area_info.text_no")+"：");
        tvOrderTimeLabel.setText(JsonUtil.getJsonData(pbObj,"data.area_info.text_time")+"：");
        tvExpressInfo.setText(JsonUtil.getJsonData(pbObj,"data.area_express.label"));
        tvProductsInfo.setText(JsonUtil.getJsonData(pbObj,"data.area_products.label"));
        tvPromptLabel.setText(JsonUtil.getJsonData(pbObj,"data.area_prompt.label"));

        String promptText=JsonUtil.getJsonData(pbObj,"data.area_prompt.text");
        // The prompt text holds a JSON array, parsed here and handed whole to PromptAdapter.
        JSONArray promptList = JsonUtil.toJSONArray(promptText);
        rvPrompt.setLayoutManager(new LinearLayoutManager(this));
        PromptAdapter mAdatper = new PromptAdapter(this,promptList);
        rvPrompt.setAdapter(mAdatper);

        // These four values are kept for setData, which runs after this method in
        // onConstructUnitData.
        currency = JsonUtil.getJsonData(pbObj, "data.area_products.currency");
        area_express = JsonUtil.getJsonData(pbObj,"data.area_express");
        text_address = JsonUtil.getJsonData(pbObj,"data.area_express.text_address");
        area_products = JsonUtil.getJsonData(pbObj,"data.area_products");
    }

    /**
     * Applies theme colours from Style: black1 for headings and recipient, gray shades for labels
     * and secondary text, themeA1 for status, amount and the section marker views.
     */
    private void init() {
        llView.setBackgroundColor(Style.gray5);
        barLayout.setBackgroundColor(Style.white1);
        topbarUnderline.setBackgroundColor(Style.gray5);
        tvTopbarTitle.setTextColor(Style.black1);
        tvExpressInfo.setTextColor(Style.black1);
        tvProductsInfo.setTextColor(Style.black1);
        tvPromptLabel.setTextColor(Style.black1);
        tvUserName.setTextColor(Style.black1);
        tvUserPhone.setTextColor(Style.black1);
        tvOrderTime.setTextColor(Style.gray1);
        tvOrderNo.setTextColor(Style.gray1);
        tvOrderTimeLabel.setTextColor(Style.gray2);
        tvOrderNoLabel.setTextColor(Style.gray2);
        tvOrderMoneyLabel.setTextColor(Style.gray2);
        tvUserAddress.setTextColor(Style.gray2);
        tvStatus.setTextColor(Style.themeA1);
        tvOrderMoney.setTextColor(Style.themeA1);
        vOrderInfo.setBackgroundColor(Style.themeA1);
        vProductsInfo.setBackgroundColor(Style.themeA1);
        vPrompt.setBackgroundColor(Style.themeA1);

        // Sizes come from SkbApp.style.fontsize; the title uses 32 and the section headings and
        // recipient name use 30.
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32,false));
        tvOrderInfo.setTextSize(SkbApp.style.fontsize(30,false));
        tvExpressInfo.setTextSize(SkbApp.style.fontsize(30,false));
        tvProductsInfo.setTextSize(SkbApp.style.fontsize(30,false));
        tvPromptLabel.setTextSize(SkbApp.style.fontsize(30,false));
        tvUserName.setTextSize(SkbApp.style.fontsize(30,false));

    }

    /**
     * super is not called, so the back key does not finish the activity by default; it runs the
     * same command as the top bar arrow.
     */
    @Override
    public void onBackPressed() {
       Pdu.cmd.run(this,cmdtype,null);
    }

}
