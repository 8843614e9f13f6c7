/*
 * Fills the grid of question-number cells for a group question. Each cell is a square one eighth
 * of the screen width, shows the question's position counting from 1, and takes a round background
 * and text color chosen by answerStatusCode. getCount and getView read mGridData rather than
 * ArrayAdapter's own storage, and setGridData swaps that list and redraws the grid.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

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

/**
 * 组合题目录格子小图标的适配器
 */

public class ExerGroupGridViewAdapter extends ArrayAdapter<ExerGroupBean.QuestionBean> {
    /**
     * getView casts this to Activity to get an inflater, so the adapter must be built with an
     * Activity context.
     */
    private Context mContext;
    private int layoutResourceId;
    /**
     * The list that getCount and getView read, so a null list throws in getCount.
     */
    private List<ExerGroupBean.QuestionBean> mGridData = new ArrayList<>();
    private final int sp30;
    private final int dp25;
    private final int gridW;

    public ExerGroupGridViewAdapter(Context context, int layoutResourceId, List<ExerGroupBean.QuestionBean> data) {
        super(context, layoutResourceId, data);
        this.mContext = context;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = data;
        // Text size taken from the app style and reused for every cell.
        sp30 = SkbApp.style.fontsize(30, false);
        // 25dp converted to pixels; it is the corner radius for the round backgrounds.
        dp25 = DensityUtil.dp2px(mContext, 25f);
        // One eighth of the screen width, for example 1080 px × 0.125 = 135 px, which fits eight
        // cells across the full width.
        gridW = (int) (ScreenUtils.getScreenWidth() * 0.125);
    }

    /**
     * Updates grid data and refresh grid items.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle, and a recycled view reuses
        // the holder stored in its tag.
        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv_question_num);
            holder.itemGridGroup = (FrameLayout) convertView.findViewById(R.id.item_grid_group);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //noinspection SuspiciousNameCombination
        holder.itemGridGroup.setLayoutParams(new AbsListView.LayoutParams(gridW, gridW));

        ExerGroupBean.QuestionBean questionBean = mGridData.get(position);
        // groupQuestionIndex counts from zero, so index 0 is shown as "1".
        holder.textView.setText((questionBean.groupQuestionIndex + 1) + "");
        holder.textView.setTextSize(sp30);
        Drawable drawable;
        // Codes 0, 1 and 2 each set a background and text color. Any other code sets neither, so a
        // recycled cell keeps the look it last had.
        switch (questionBean.answerStatusCode) {
            case 0: {
                //未作答
                drawable = DrawableUtil.genRoundDrawable(dp25, Style.white1, Style.gray3, 2);
                holder.textView.setBackground(drawable);
                holder.textView.setTextColor(Style.gray2);
                break;
            }
            case 1: {
                //做对 -> 绿色
                drawable = DrawableUtil.genRoundDrawable(dp25, Style.green2, Style.green1, 2);
                holder.textView.setBackground(drawable);
                holder.textView.setTextColor(Style.green1);
                break;
            }
            case 2: {
                //做错 -> 红色
                drawable = DrawableUtil.genRoundDrawable(dp25, Style.red2, Style.red1, 2);
                holder.textView.setBackground(drawable);
                holder.textView.setTextColor(Style.red1);
                break;
            }
            default:
                break;
        }
        return convertView;
    }

    /**
     * Caches the two child views in the row's tag, so findViewById runs only when a row is
     * inflated.
     */
    private class ViewHolder {
        TextView textView;
        FrameLayout itemGridGroup;
    }
}
