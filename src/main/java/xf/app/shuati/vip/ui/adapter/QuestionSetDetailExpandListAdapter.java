/*
 * Feeds an expandable list with chapters as groups and their sections as children, both drawn with
 * one row layout. row() inflates and styles a row only when no recycled view is given, so the
 * binders just set text and toggle the progress label. setNewData swaps the list and redraws.
 */
package xf.app.shuati.vip.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 题库章节列表：章（已做/总题数）及其下的节
 */
public class QuestionSetDetailExpandListAdapter extends BaseExpandableListAdapter {

    private final Activity activity;
    private List<QVArrangeBean> list;
    private final String icon;

    public QuestionSetDetailExpandListAdapter(Activity activity, List<QVArrangeBean> list, String pageData) {
        this.activity = activity;
        this.list = list;
        // Resolved once here, so each inflated row reuses the same icon address instead of parsing
        // the page data per row.
        icon = SkbApp.style.iconStr(JsonUtil.getJsonData(JsonUtil.toJSONObject(pageData), "area_right.btn_doexercise.icon"));
    }

    public void setNewData(List<QVArrangeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<QVArrangeBean.ChildBean> child = list.get(groupPosition).child;
        return child == null ? 0 : child.size();
    }

    @Override
    public QVArrangeBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public QVArrangeBean.ChildBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).child.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when setNewData replaces the list, so they are not
        // declared stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        QVArrangeBean group = getGroup(groupPosition);
        View view = row(convertView, parent);
        ((TextView) view.findViewById(R.id.tv_name)).setText(group.name);
        TextView tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        // Set visible again because the row may be a recycled child row where it was hidden.
        tvProgress.setVisibility(View.VISIBLE);
        // Shows done over total, e.g. 12 done of 40 questions reads "12/40".
        tvProgress.setText(group.done + "/" + group.questiontotal);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = row(convertView, parent);
        ((TextView) view.findViewById(R.id.tv_name)).setText(getChild(groupPosition, childPosition).name);
        // Children hide the progress label; a group row recycled as a child keeps its view, so
        // this must be reset each time.
        view.findViewById(R.id.tv_progress).setVisibility(View.GONE);
        return view;
    }

    private View row(View convertView, ViewGroup parent) {
        if (convertView != null) {
            // Recycled rows are returned as they are; their colours, sizes and icon were already
            // applied when first inflated.
            return convertView;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.item_question_set_arrange, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setTextColor(Style.gray1);
        // fontsize halves design pixels, so 28 gives a 14 sp name and 24 below gives 12 sp
        // progress text.
        tvName.setTextSize(SkbApp.style.fontsize(28, false));
        TextView tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        tvProgress.setTextColor(Style.gray2);
        tvProgress.setTextSize(SkbApp.style.fontsize(24, false));
        CommonUtil.bindImgWithColor(icon, Style.themeA1, (ImageView) view.findViewById(R.id.iv_doexercise));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
