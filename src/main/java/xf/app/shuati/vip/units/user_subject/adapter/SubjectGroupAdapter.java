/*
 * Feeds child subject group entries into an EasyRecyclerView list. RecyclerArrayAdapter holds the
 * item list, and every row, whatever its viewType, gets a new SubjectGroupViewHolder to display
 * it.
 */
package xf.app.shuati.vip.units.user_subject.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;
import xf.app.shuati.vip.units.user_subject.viewholder.SubjectGroupViewHolder;

public class SubjectGroupAdapter extends RecyclerArrayAdapter<SubjectGroupModel.SubjectgroupBean.ChildBean> {
    public SubjectGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectGroupViewHolder(parent);
    }
}
