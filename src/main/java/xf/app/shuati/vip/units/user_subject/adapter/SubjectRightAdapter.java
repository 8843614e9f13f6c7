/*
 * Builds one section per subject group: the title shows the group's name and the container below
 * it is refilled with one text view per exam (child). Each exam is coloured themeA1 when its key
 * equals the stored p.user.subjectgroup value, and gray1 otherwise. Tapping an exam hands its key
 * to the MyClick set through setMyClick.
 */
package xf.app.shuati.vip.units.user_subject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;

/**
 * Right list of the exam choice: one section per subject group with its exams; the user's current
 * exam (p.user.subjectgroup) is highlighted and a tap on an exam reaches MyClick with its key.
 */
public class SubjectRightAdapter extends BaseAdapter {

    /**
     * Receives the key of the tapped exam, not the key of the section's group.
     */
    public interface MyClick {
        void setData(String subjectGroupKey);
    }

    private final Context context;
    private final List<SubjectGroupModel.SubjectgroupBean> list;
    /**
     * Called on every exam tap without a check, so setMyClick has to run before rows can be
     * tapped.
     */
    private MyClick myClick;

    public SubjectRightAdapter(Context context, List<SubjectGroupModel.SubjectgroupBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Recycled rows are reused; their old exam views are cleared below.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_subject_right, parent, false);
        TextView tvTitle = (TextView) row.findViewById(R.id.tv_title);
        LinearLayout llChild = (LinearLayout) row.findViewById(R.id.ll_child);
        SubjectGroupModel.SubjectgroupBean bean = list.get(position);
        tvTitle.setText(bean.name);
        tvTitle.setTextColor(Style.gray3);
        tvTitle.setTextSize(SkbApp.style.fontsize(24, false));

        // Read once per row; when no value is stored, no exam is highlighted.
        String current = Pdu.dp.get("p.user.subjectgroup");
        // A recycled row still holds the previous group's exam views; without this they would pile
        // up under the new ones.
        llChild.removeAllViews();
        for (final SubjectGroupModel.SubjectgroupBean.ChildBean child : bean.child) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_subject_group, llChild, false);
            tv.setText(child.name);
            tv.setTextSize(SkbApp.style.fontsize(28, false));
            tv.setTextColor(child.key.equals(current) ? Style.themeA1 : Style.gray1);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // child is final, so each listener keeps the key of its own exam.
                    myClick.setData(child.key);
                }
            });
            llChild.addView(tv);
        }
        return row;
    }
}
