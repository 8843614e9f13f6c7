/*
 * Shows one exam of a subject group as its name in a list row. Colour and size are set once in the
 * constructor, and setData only changes the text.
 */
package xf.app.shuati.vip.units.user_subject.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;

/**
 * One exam of a subject group: its name.
 */
public class SubjectGroupViewHolder extends BaseViewHolder<SubjectGroupModel.SubjectgroupBean.ChildBean> {

    private final TextView tvName;

    public SubjectGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_subject_group);
        // $ looks up the view inside this holder's inflated item_subject_group layout.
        tvName = $(R.id.tv_name);
        tvName.setTextColor(Style.gray1);
        tvName.setTextSize(SkbApp.style.fontsize(28, false));
    }

    @Override
    public void setData(SubjectGroupModel.SubjectgroupBean.ChildBean data) {
        tvName.setText(data.name);
    }
}
