/*
 * Answer-card list adapter: each row is an ExamAnswerViewHolder for one ExerGroupBean. Every
 * holder gets the same answer code list, action string and two click listeners held here.
 * OnCreateViewHolder copies the current listener references into each new holder, so the setters
 * must be called before rows are created; a later setter call does not reach holders already
 * built.
 */
package xf.app.shuati.vip.units.exam_doexam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import xf.app.shuati.vip.units.exam_doexam.viewholder.ExamAnswerViewHolder;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;

/**
 * 答题卡
 */
public class ExamAnswerAdapter extends RecyclerArrayAdapter<ExerGroupBean> {
    private Context context;
    private List<String> answerCode;
    private String action;

    /**
     * The answerCode list is kept by reference, not copied, and the same list object is handed to
     * every holder.
     */
    public ExamAnswerAdapter(Context context, List<String> answerCode, String action) {
        super(context);
        this.context = context;
        this.answerCode = answerCode;
        this.action = action;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        ExamAnswerViewHolder holder = new ExamAnswerViewHolder(parent,context);
        holder.setAnswerCode(answerCode, action);
        holder.setGridItemOnClickListener(gridItemOnClickListener);
        holder.setWrongParseOnClickListener(wrongParseOnClickListener);
        return holder;
    }

    public interface GridItemOnClickListener {
        public void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int groupIndex);
    }

    /**
     * Null until setGridItemOnClickListener is called; whatever it holds when a row is created is
     * what that holder keeps.
     */
    private ExamAnswerViewHolder.GridItemOnClickListener gridItemOnClickListener;

    public void setGridItemOnClickListener(ExamAnswerViewHolder.GridItemOnClickListener gridItemOnClickListener) {
        this.gridItemOnClickListener = gridItemOnClickListener;
    }

    public interface WrongParseOnClickListener {
        public void wrongParseOnClick(int position);
    }

    /**
     * Same rule as the grid listener: read only at holder creation, so setting it late leaves
     * earlier holders with the old value.
     */
    private ExamAnswerViewHolder.WrongParseOnClickListener wrongParseOnClickListener;

    public void setWrongParseOnClickListener(ExamAnswerViewHolder.WrongParseOnClickListener wrongParseOnClickListener) {
        this.wrongParseOnClickListener = wrongParseOnClickListener;
    }

}
