/*
 * Binds RevenueBean rows into a recycler list. Each row inflates item_dis_reve and shows a bean's
 * description, created time and money as plain text.
 */
package xf.app.shuati.vip.units.distribution.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.units.distribution.model.RevenueBean;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.TextViewGradient;

public class RevenueAdapter extends RecyclerArrayAdapter<RevenueBean> {
    public String text1;
    JSONObject json;

    public RevenueAdapter(Context context, JSONObject jsonData) {
        super(context);
        this.json = jsonData;
        this.text1 = JsonUtil.getJsonData(jsonData, "text1");
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<RevenueBean> {
        /**
         * The $ lookups are field initializers, which run after the super constructor has inflated
         * the row layout. The views are therefore already found when the constructor body styles
         * tvName.
         */
        TextViewGradient tvName = $(R.id.tv_name);
        TextView tvOrder = $(R.id.tv_order);
        TextView tvPrice = $(R.id.tv_price);

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_dis_reve);
            // The gradient scope of 800 and the black colour are set once per holder, so every row
            // reusing this holder keeps that styling.
            tvName.setGradientScope(800);
            tvName.setColor(Color.parseColor("#000000"));
        }

        @Override
        public void setData(RevenueBean data) {
            super.setData(data);
            // All three values are Strings and are set as-is; a null field leaves the TextView
            // empty.
            tvName.setText(data.description);
            tvOrder.setText(data.created);
            tvPrice.setText(data.money);
        }
    }
}
