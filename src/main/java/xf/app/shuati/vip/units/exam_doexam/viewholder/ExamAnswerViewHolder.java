package xf.app.shuati.vip.units.exam_doexam.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.units.exam_doexam.adapter.ExamGroupGridViewAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerSummaryViewHolder;

/**
 * 答题卡中的一组: a summary row (its title, a numbered cell per question, the wrong-answer link)
 * whose states come from answerCode ("0" not answered, "1" right, "2" wrong, by question number);
 * with action "submit" right and wrong look the same and the link stays hidden.
 */
public class ExamAnswerViewHolder extends ExerSummaryViewHolder {

    private Context context;
    private List<String> answerCode;
    private String action;

    public ExamAnswerViewHolder(ViewGroup parent, Context context) {
        super(parent, context);
        this.context = context;
    }

    /**
     * Must be called before setData, which reads both values.
     */
    public void setAnswerCode(List<String> answerCode, String action) {
        this.answerCode = answerCode;
        this.action = action;
    }

    @Override
    public void setData(ExerGroupBean data) {
        for (ExerGroupBean.QuestionBean q : data.questionListInfo) {
            // answerCode is indexed by question number, startIndex + groupQuestionIndex. Every
            // entry must parse as an int, otherwise NumberFormatException is thrown. A list
            // shorter than the questions throws IndexOutOfBoundsException.
            q.answerStatusCode = Integer.parseInt(answerCode.get(q.startIndex + q.groupQuestionIndex));
        }
        // The states are set first so the parent draws them.
        super.setData(data);
        // INVISIBLE rather than GONE, so the hidden link still keeps its space in the row.
        if ("submit".equals(action)) {
            $(R.id.tv_wrong_parse).setVisibility(View.INVISIBLE);
        }
        ((GridView) $(R.id.grid_question_number)).setAdapter(new ExamGroupGridViewAdapter(context, R.layout.item_grid_group, data.questionListInfo, action));
    }
}
