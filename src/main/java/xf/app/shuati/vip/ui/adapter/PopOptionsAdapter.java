/*
 * Keeps button beans in the base array adapter and makes every row, whatever its view type, a
 * PopOptionsViewHolder over the parent.
 */
package xf.app.shuati.vip.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.model.PopOptionsBtnBean;
import xf.app.shuati.vip.ui.viewholder.PopOptionsViewHolder;

/**
 * 章节弹窗中的按钮列表
 */
public class PopOptionsAdapter extends RecyclerArrayAdapter<PopOptionsBtnBean> {

    public PopOptionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new PopOptionsViewHolder(parent);
    }
}
