/*
 * Shows each string of a JSON array as one gray text row, reading the array directly by index
 * rather than copying it into beans.
 */
package xf.app.shuati.vip.units.user_order_details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;

/**
 * Prompt lines (a JSON array of texts), one row each.
 */
public class PromptAdapter extends RecyclerView.Adapter<PromptAdapter.ViewHolder> {

    private final Context context;
    private final JSONArray list;

    public PromptAdapter(Context context, JSONArray list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prompt, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getString converts the element at this index to text. The array is held by reference, so
        // changes to it show only after a notify call.
        holder.tvPrompt.setText(list.getString(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the array's current size.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrompt;

        ViewHolder(View itemView) {
            super(itemView);
            tvPrompt = (TextView) itemView.findViewById(R.id.tv_prompt);
            tvPrompt.setTextColor(Style.gray2);
        }
    }
}
