/*
 * Lists an order's deliveries in a RecyclerView, one row per DeliveryBean with the carrier, the
 * labeled tracking number and a copy hint. The two label texts are read once from the area JSON
 * given to the constructor and shared by every row. A tap on a row is passed to the listener with
 * the holder's current adapter position.
 */
package xf.app.shuati.vip.units.user_order_details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_order_details.model.DeliveryBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * Deliveries of an order: carrier and tracking number; a tap on a row is reported with its
 * position (the page copies the number).
 */
public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<DeliveryBean> list;
    private final String textOrder;
    private final String textCopy;
    private OnItemClickListener listener;

    /**
     * areaExpress: the page's area_express data (text_order labels the number, text_copy the copy
     * hint).
     */
    public DeliveryAdapter(Context context, List<DeliveryBean> list, String areaExpress) {
        this.context = context;
        this.list = list;
        // Parsed once here rather than on each bind; whatever getJsonData returns for a missing
        // key is what every row shows.
        JSONObject area = JsonUtil.toJSONObject(areaExpress);
        this.textOrder = JsonUtil.getJsonData(area, "text_order");
        this.textCopy = JsonUtil.getJsonData(area, "text_copy");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DeliveryBean bean = list.get(position);
        holder.tvLogistics.setText(bean.logistics);
        // The label and number are joined with a full-width colon: text_order "No" and
        // logistics_order 123 give "No：123".
        holder.tvLogisticsOrder.setText(textOrder + "：" + bean.logistics_order);
        holder.tvCopy.setText(textCopy);
        // A fresh listener is set on each bind. It asks the holder for getAdapterPosition at tap
        // time instead of capturing position, so a row that has moved reports its current index,
        // which can be RecyclerView.NO_POSITION (-1) during a layout change.
        // setOnItemClickListener must have been called before any tap, because listener is called
        // directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three text views and applies fixed colors once per holder; binding only sets the
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLogistics;
        TextView tvLogisticsOrder;
        TextView tvCopy;

        ViewHolder(View itemView) {
            super(itemView);
            tvLogistics = (TextView) itemView.findViewById(R.id.tv_logistics);
            tvLogisticsOrder = (TextView) itemView.findViewById(R.id.tv_logistics_order);
            tvCopy = (TextView) itemView.findViewById(R.id.tv_copy);
            tvLogistics.setTextColor(Style.black1);
            tvLogisticsOrder.setTextColor(Style.gray2);
            tvCopy.setTextColor(Style.themeA1);
        }
    }
}
