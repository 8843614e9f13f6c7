package xf.app.shuati.vip.units.exam_doexam.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exam_doexam.adapter.ExamGroupGridViewAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.widgets.MyGridView;

/**
 * 答题卡中的一组: its title, a numbered cell per question and the wrong-answer link. answerCode
 * holds every question's state ("0" not answered, "1" right, "2" wrong) by question number; with
 * action "submit" right and wrong look the same and the link stays hidden.
 */
public class ExamAnswerViewHolder extends BaseViewHolder<ExerGroupBean> {

    private final LinearLayout ll_header_group;
    private final MyGridView grid_question_number;
    private final TextView tv_group_title;
    private final TextView tv_wrong_parse;
    private Context context;
    private List<String> answerCode;
    private String action;
    private GridItemOnClickListener gridItemOnClickListener;
    private WrongParseOnClickListener wrongParseOnClickListener;

    public ExamAnswerViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_summary_group);
        this.context = context;
        ll_header_group = $(R.id.ll_header_group);
        grid_question_number = $(R.id.grid_question_number);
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
                    wrongParseOnClickListener.wrongParseOnClick(getAdapterPosition());
                }
            }
        });
        grid_question_number.setBackgroundColor(Style.white1);
        grid_question_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridItemOnClickListener != null) {
                    gridItemOnClickListener.gridItemOnClick(parent, view, position, id, getAdapterPosition());
                }
            }
        });
    }

    public void setAnswerCode(List<String> answerCode, String action) {
        this.answerCode = answerCode;
        this.action = action;
    }

    @Override
    public void setData(ExerGroupBean data) {
        tv_group_title.setText(data.groupTitle);
        boolean hasWrong = false;
        for (ExerGroupBean.QuestionBean q : data.questionListInfo) {
            q.answerStatusCode = Integer.parseInt(answerCode.get(q.startIndex + q.groupQuestionIndex));
            hasWrong |= q.answerStatusCode == 2;
        }
        if (hasWrong && !"submit".equals(action)) {
            tv_wrong_parse.setVisibility(View.VISIBLE);
            tv_wrong_parse.setText("错题解析");
        } else {
            tv_wrong_parse.setVisibility(View.INVISIBLE);
        }
        grid_question_number.setAdapter(new ExamGroupGridViewAdapter(context, R.layout.item_grid_group, data.questionListInfo, action));
    }

    public void setGridItemOnClickListener(GridItemOnClickListener gridItemOnClickListener) {
        this.gridItemOnClickListener = gridItemOnClickListener;
    }

    public void setWrongParseOnClickListener(WrongParseOnClickListener wrongParseOnClickListener) {
        this.wrongParseOnClickListener = wrongParseOnClickListener;
    }

    public interface GridItemOnClickListener {
        void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int adapterPosition);
    }

    public interface WrongParseOnClickListener {
        void wrongParseOnClick(int adapterPosition);
    }
}
