/*
 * Draws one group of the overview: a header with the group title and a "错题解析" link, and a grid of
 * question numbers filled by ExerGroupGridViewAdapter. Taps on the link and on grid cells are
 * passed to optional listeners along with this holder's adapter position, so the caller knows
 * which group was hit. setData scans the group's questions for status code 2 to decide whether the
 * link is shown, and it builds a new grid adapter on every bind.
 */
package xf.app.shuati.vip.units.exer_doexercise.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerGroupGridViewAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.widgets.MyGridView;

/**
 * 概览里面一个分组的以一个Item item_summary_group
 * */
public class ExerSummaryViewHolder extends BaseViewHolder<ExerGroupBean> {

    private final LinearLayout ll_header_group;
    private MyGridView grid_question_number;
    /**
     * This is the context that each new grid adapter is built with.
     */
    private Context context;
    private TextView tv_group_title;
    private TextView tv_wrong_parse;
    private WrongParseOnClickListener wrongParseOnClickListener;
    private GridItemOnClickListener gridItemOnClickListener;

    public ExerSummaryViewHolder(ViewGroup parent, Context c) {
        super(parent, R.layout.item_summary_group);
        context = c;
        grid_question_number = $(R.id.grid_question_number);
        ll_header_group = $(R.id.ll_header_group);
        tv_group_title = $(R.id.tv_group_title);
        tv_wrong_parse = $(R.id.tv_wrong_parse);

        ll_header_group.setBackgroundColor(Style.gray6);
        tv_group_title.setTextSize(SkbApp.style.fontsize(28, false));
        tv_group_title.setTextColor(Style.gray1);
        tv_wrong_parse.setTextSize(SkbApp.style.fontsize(28, false));
        tv_wrong_parse.setTextColor(Style.themeA1);
        tv_wrong_parse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongParseOnClickListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after items are added or removed. It is RecyclerView.NO_POSITION (-1)
                    // if the holder is no longer bound.
                    wrongParseOnClickListener.wrongParseOnClick(getAdapterPosition());
                }
            }
        });

        grid_question_number.setBackgroundColor(Style.white1);
        grid_question_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridItemOnClickListener != null) {
                    // position is the grid cell and adapterPosition is the group. For example,
                    // tapping the third cell of the second group gives position 2 and
                    // adapterPosition 1 when the list has no header.
                    gridItemOnClickListener.gridItemOnClick(parent, view, position, id, getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void setData(ExerGroupBean data) {
        tv_group_title.setText(data.groupTitle);

        // questionListInfo must be non-null. The scan stops at the first question with
        // answerStatusCode 2, and an empty list leaves the link hidden.
        boolean hasWrong = false;
        for (int i = 0; i < data.questionListInfo.size(); i++) {
            if (data.questionListInfo.get(i).answerStatusCode == 2) {
                hasWrong = true;
                break;
            }
        }

        if (hasWrong) {
            tv_wrong_parse.setVisibility(View.VISIBLE);
            tv_wrong_parse.setText("错题解析");
        } else {
            // INVISIBLE rather than GONE keeps the link's space in the header.
            tv_wrong_parse.setVisibility(View.INVISIBLE);
        }

        // A new adapter is made on each bind, so the grid always shows this group's questions even
        // when the holder is reused.
        ExerGroupGridViewAdapter exerGroupGridViewAdapter = new ExerGroupGridViewAdapter(context, R.layout.item_grid_group, data.questionListInfo);
        grid_question_number.setAdapter(exerGroupGridViewAdapter);
        exerGroupGridViewAdapter.notifyDataSetChanged();
    }

    public void setGridItemOnClickListener(ExerSummaryViewHolder.GridItemOnClickListener gridItemOnClickListener) {
        this.gridItemOnClickListener = gridItemOnClickListener;
    }

    public void setWrongParseOnClickListener(ExerSummaryViewHolder.WrongParseOnClickListener wrongParseOnClickListener) {
        this.wrongParseOnClickListener = wrongParseOnClickListener;
    }

    public interface WrongParseOnClickListener {
        void wrongParseOnClick(int adapterPosition);
    }

    public interface GridItemOnClickListener {
        void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int adapterPosition);
    }
}
