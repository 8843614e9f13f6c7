/*
 * Binds one correction option to a checkbox row and copies every tick change into the bound
 * CorrectionBean. Because the bean holds the state, a row that is scrolled away and reused shows
 * the tick of whatever bean it is bound to next. Calls must come in order: the listener writes to
 * data, so setData has to run before the box can be toggled. The optional CheckedChangedListener
 * is called only after the bean has been updated.
 */
package xf.app.shuati.vip.units.exer_doexercise.viewholder;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.model.CorrectionBean;

/**
 * 纠错选项
 */
public class CorrectionViewHolder extends BaseViewHolder<CorrectionBean> {
    FrameLayout itemCorrection;
    CheckBox checkbox;
    private CheckedChangedListener checkedChangedListener;
    private CorrectionBean data;//每一个选项数据

    public CorrectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_correction);
        itemCorrection = $(R.id.item_correction);
        checkbox = $(R.id.checkbox);
        // The font size does not depend on the option, so it is set once per holder and not on
        // every bind.
        checkbox.setTextSize(SkbApp.style.fontsize(30, false));

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // data is the bean from the latest setData, so this writes to the option shown
                // now, not to one shown earlier.
                data.isChecked = isChecked;
                if (checkedChangedListener != null) {
                    checkedChangedListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    @Override
    public void setData(CorrectionBean data) {
        super.setData(data);
        // This is assigned before setChecked below. When setChecked changes the shown state, it
        // fires the listener, and the listener must then write to the new bean and not to the old
        // one. Any outside CheckedChangedListener also hears that bind-time change.
        this.data = data;
        itemCorrection.setBackgroundColor(Style.white1);
        checkbox.setTextColor(Style.gray1);
        // The tick follows the bean bound now, not the one a recycled row showed before.
        checkbox.setText(data.text);
        checkbox.setChecked(data.isChecked);
    }


    public void setCheckedChangedListener(CheckedChangedListener checkedChangedListener) {
        this.checkedChangedListener = checkedChangedListener;
    }

    /**
     * Gets the same arguments the checkbox reports, after the bean already holds isChecked.
     */
    public interface CheckedChangedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
