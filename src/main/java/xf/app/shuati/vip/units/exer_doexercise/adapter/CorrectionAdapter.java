/*
 * Backs a recycler list of CorrectionBean items with CorrectionViewHolder rows. Each new holder
 * receives the checked-change listener that is stored at the moment the holder is created.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.units.exer_doexercise.model.CorrectionBean;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.CorrectionViewHolder;

public class CorrectionAdapter extends RecyclerArrayAdapter<CorrectionBean> {

    public CorrectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        CorrectionViewHolder correctionViewHolder = new CorrectionViewHolder(parent);
        // The listener is copied into the holder only when the holder is created, so call
        // setCheckedChangedListener before the list creates rows, or those rows keep the old
        // listener.
        correctionViewHolder.setCheckedChangedListener(checkedChangedListener);
        return correctionViewHolder;
    }

    /**
     * Null until set, and in that case holders are given null.
     */
    private CorrectionViewHolder.CheckedChangedListener checkedChangedListener;

    public void setCheckedChangedListener(CorrectionViewHolder.CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    public interface CheckedChangedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
