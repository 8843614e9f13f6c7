/*
 * Grid adapter for the question-number cells of one group on an exam answer card. Each cell is a
 * square one eighth of the screen wide and shows the question's number across the whole exam. Its
 * colors come from the question's answerStatusCode. With action "submit", correct and wrong
 * answers share one blue look; otherwise they are green or red. setGridData swaps the list and
 * redraws.
 */
package xf.app.shuati.vip.units.exam_doexam.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.model.ExerGroupBean;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.utils.ScreenUtils;

public class ExamGroupGridViewAdapter extends ArrayAdapter<ExerGroupBean.QuestionBean> {

    private Context mContext;
    private int layoutResourceId;
    private List<ExerGroupBean.QuestionBean> mGridData = new ArrayList<>();
    private String action;

    private final int sp30;
    private final int dp25;
    private final int gridW;

    public ExamGroupGridViewAdapter(Context mContext, int layoutResourceId, List<ExerGroupBean.QuestionBean> mGridData, String action) {
        super(mContext, layoutResourceId, mGridData);
        this.mContext = mContext;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = mGridData;
        this.action = action;
        // Computed once per adapter from the app-wide style and reused as the text size of every
        // cell instead of being looked up per bind.
        sp30 = SkbApp.style.fontsize(30, false);
        // 25dp converted to pixels, used as the corner radius of the round backgrounds.
        dp25 = DensityUtil.dp2px(mContext, 25);
        // Truncated to int, e.g. a 1080-pixel-wide screen gives cells 135 pixels square, which
        // leaves room for about eight cells per row.
        gridW = (int) (ScreenUtils.getScreenWidth() * 0.125);
    }

    /**
     * Updates grid data and refresh grid items.
     *
     * @param mGridData
     */
    public void setGridData(List<ExerGroupBean.QuestionBean> mGridData) {
        // getCount follows this list, not the one handed to ArrayAdapter's constructor.
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        View row = rowView;
        ViewHolder holder = null;
        if (row == null) {
            // Requires mContext to be an Activity; any other Context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            // Inflated against parent for layout params but not attached (false), since the grid
            // adds the returned row itself.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.tv_question_num);
            holder.itemGridGroup = (FrameLayout) row.findViewById(R.id.item_grid_group);
            //set the holder as tag
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // Applied on every bind, fresh or recycled, so each cell keeps the gridW by gridW square
        // size.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(gridW, gridW);
        holder.itemGridGroup.setLayoutParams(lp);
        //get item and set data
        ExerGroupBean.QuestionBean questionBean = mGridData.get(position);
        // The number is 1-based across the exam: startIndex offsets the group and
        // groupQuestionIndex is the place within it. For example, 10 and 2 show "13". The
        // parentheses make the sum numeric before the empty-string prefix turns it into text.
        holder.textView.setText("" + (questionBean.startIndex + questionBean.groupQuestionIndex + 1));
        holder.textView.setTextSize(sp30);
        //更改背景颜色
        switch (questionBean.answerStatusCode) {
            case 0://未做状态
            {
                Drawable drawable = DrawableUtil.genRoundDrawable(dp25, Style.white1, Style.gray3, 2);
                holder.textView.setBackground(drawable);
                holder.textView.setTextColor(Style.gray2);
                break;
            }

            case 1://正确状态
            {
                //若是提交答案
                if (action.equals("submit")) {
                    Drawable drawable = DrawableUtil.genRoundDrawable(dp25, Style.blue2, Style.blue1, 2);
                    holder.textView.setBackground(drawable);
                    holder.textView.setTextColor(Style.blue1);
                } else {
                    Drawable drawable = DrawableUtil.genRoundDrawable(dp25, Style.green2, Style.green1, 2);
                    holder.textView.setBackground(drawable);
                    holder.textView.setTextColor(Style.green1);
                }
                break;
            }

            case 2://错误状态
            {
                //若是提交答案
                if (action.equals("submit")) {
                    Drawable drawable = DrawableUtil.genRoundDrawable(dp25, Style.blue2, Style.blue1, 2);
                    holder.textView.setBackground(drawable);
                    holder.textView.setTextColor(Style.blue1);
                } else {
                    Drawable drawable = DrawableUtil.genRoundDrawable(dp25, Style.red2, Style.red1, 2);
                    holder.textView.setBackground(drawable);
                    holder.textView.setTextColor(Style.red1);
                }
                break;
            }
        }


        return row;
    }

    /**
     * Stored on the row with setTag so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        TextView textView;
        FrameLayout itemGridGroup;
    }

}
