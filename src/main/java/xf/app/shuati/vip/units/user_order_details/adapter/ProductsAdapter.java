/*
 * Lists an order's products, one row per ProductsBean with its picture, name, labeled count,
 * amount and delivery state. The currency and the count label come from the area JSON given to the
 * constructor and are reused for every row. Pictures load through Glide, bound to the adapter's
 * context.
 */
package xf.app.shuati.vip.units.user_order_details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_order_details.model.ProductsBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * Products of an order: picture, name, count, amount and delivery state.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductsBean> list;
    private final String currency;
    private final String textCount;

    /**
     * areaProducts: the page's area_products data (currency prefixes the amount, text_count labels
     * the count).
     */
    public ProductsAdapter(Context context, List<ProductsBean> list, String areaProducts) {
        this.context = context;
        this.list = list;
        // Parsed once, so every row shares the same two strings.
        JSONObject area = JsonUtil.toJSONObject(areaProducts);
        this.currency = JsonUtil.getJsonData(area, "currency");
        this.textCount = JsonUtil.getJsonData(area, "text_count");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductsBean bean = list.get(position);
        // Loading into ivImg replaces any request left from the row's previous bind, so a recycled
        // row ends up with this item's picture.
        Glide.with(context).load(bean.img).into(holder.ivImg);
        holder.tvName.setText(bean.name);
        // The label and count are joined with a full-width colon: text_count "Qty" and count 2
        // give "Qty：2".
        holder.tvCount.setText(textCount + "：" + bean.count);
        // The currency is prefixed with no separator: currency "¥" and amount 9.9 give "¥9.9".
        holder.tvAmount.setText(currency + bean.amount);
        holder.tvExpress.setText(bean.express);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five views and sets their fixed colors once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvCount;
        TextView tvAmount;
        TextView tvExpress;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
            tvExpress = (TextView) itemView.findViewById(R.id.tv_express);
            tvName.setTextColor(Style.black1);
            tvCount.setTextColor(Style.gray2);
            tvAmount.setTextColor(Style.themeA1);
            tvExpress.setTextColor(Style.gray2);
        }
    }
}
