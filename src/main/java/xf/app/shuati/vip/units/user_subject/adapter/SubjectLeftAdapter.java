/*
 * Adapts the subject groups to a list, one text row per group, coloured by each group's isSelected
 * flag. Callers move the highlight by editing the beans and can swap the whole list through
 * setList, which redraws.
 */
package xf.app.shuati.vip.units.user_subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;

/**
 * Left list of the exam choice: one row per subject group, the selected one highlighted.
 */
public class SubjectLeftAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not final because setList replaces it.
     */
    private List<SubjectGroupModel.SubjectgroupBean> list;

    public SubjectLeftAdapter(Context context, List<SubjectGroupModel.SubjectgroupBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<SubjectGroupModel.SubjectgroupBean> getList() {
        return list;
    }

    public void setList(List<SubjectGroupModel.SubjectgroupBean> list) {
        this.list = list;
        // Redraws the rows for the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; the row layout's root has to be a TextView for the cast.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_subject_left, parent, false));
        SubjectGroupModel.SubjectgroupBean bean = list.get(position);
        tv.setText(bean.name);
        tv.setTextSize(SkbApp.style.fontsize(28, false));
        // Selected group: themeA1 text on white1; others gray1 text on gray5.
        tv.setTextColor(bean.isSelected ? Style.themeA1 : Style.gray1);
        tv.setBackgroundColor(bean.isSelected ? Style.white1 : Style.gray5);
        return tv;
    }
}
