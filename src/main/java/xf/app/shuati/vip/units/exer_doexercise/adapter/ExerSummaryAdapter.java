/*
 * Lists ExerGroupBean items, one ExerSummaryViewHolder per row. Each holder receives the context
 * and the grid-item and wrong-parse click listeners that are stored when the holder is created.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerSummaryViewHolder;

/**
 * 组合题《练习总结》包含多题
 */

public class ExerSummaryAdapter extends RecyclerArrayAdapter<ExerGroupBean> {
    /**
     * Kept so it can be passed to each new holder.
     */
    private Context context;

    public ExerSummaryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ExerSummaryViewHolder exerSummaryViewHolder = new ExerSummaryViewHolder(parent, context);
        // Both listeners are copied into the holder only when it is created, so set them before
        // the list builds its rows. Unset listeners are passed as null.
        exerSummaryViewHolder.setGridItemOnClickListener(gridItemOnClickListener);
        exerSummaryViewHolder.setWrongParseOnClickListener(wrongParseOnClickListener);
        return exerSummaryViewHolder;
    }

    private ExerSummaryViewHolder.GridItemOnClickListener gridItemOnClickListener;

    public void setGridItemOnClickListener(ExerSummaryViewHolder.GridItemOnClickListener gridItemOnClickListener) {
        this.gridItemOnClickListener = gridItemOnClickListener;
    }

    private ExerSummaryViewHolder.WrongParseOnClickListener wrongParseOnClickListener;

    public void setWrongParseOnClickListener(ExerSummaryViewHolder.WrongParseOnClickListener wrongParseOnClickListener) {
        this.wrongParseOnClickListener = wrongParseOnClickListener;
    }

    /**
     * The holders are given ExerSummaryViewHolder's own listener types, not the two interfaces
     * declared here.
     */
    public interface GridItemOnClickListener {
        void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int groupIndex);
    }

    public interface WrongParseOnClickListener {
        void wrongParseOnClick(int position);
    }
}
