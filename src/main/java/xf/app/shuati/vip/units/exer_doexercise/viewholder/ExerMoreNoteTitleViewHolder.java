/*
 * Shows the name of one group as a heading in the more-notes list. The colours and font size are
 * set once in the constructor. setData sets the text and uses the row's position to pick the top
 * margin, so every heading but the first is spaced off from the notes above it.
 */
package xf.app.shuati.vip.units.exer_doexercise.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;

/**
 *更多笔记，显示的分组名称
 * */
public class ExerMoreNoteTitleViewHolder extends BaseViewHolder<String> {

    private LinearLayout ll_note_title;
    private TextView tv_note_title;
    private View underline;

    public ExerMoreNoteTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_note_title);
        ll_note_title = $(R.id.ll_note_title);
        tv_note_title = $(R.id.tv_note_title);
        underline = $(R.id.underline);

        ll_note_title.setBackgroundColor(Style.white1);
        underline.setBackgroundColor(Style.gray4);
        tv_note_title.setTextSize(SkbApp.style.fontsize(32,false));
    }

    @Override
    public void setData(String data) {
        tv_note_title.setText(data);

        int layoutPosition = getLayoutPosition();//获取 ViewHolder 的位置。
        // Every heading after the first gets a 20 px top margin. For example, position 3 gets a
        // margin of 20 and position 0 gets 0.
        if (layoutPosition > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            ll_note_title.setLayoutParams(params);
        } else {
            // New params with no margin are still needed here. A recycled holder may still carry
            // the margin-20 params from a later position, and without this the first heading would
            // keep that gap.
            ll_note_title.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
