/*
 * Renders a spacer row. The constructor inflates view_blank_line and paints its middle strip
 * Style.gray6 between two Style.gray4 edge lines. setData is not overridden here, so the String
 * item bound to this holder has no effect on these views.
 */
package xf.app.shuati.vip.units.user_center.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;

/**
 * 类描述：空白行 ViewHolder
 */
public class BlankLineViewHolder extends BaseViewHolder<String> {
    private final View blank_line_topline;
    private final View blank_line;
    private final View blank_line_underline;

    public BlankLineViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_blank_line);

        blank_line_topline = $(R.id.blank_line_topline);
        blank_line = $(R.id.blank_line);
        blank_line_underline = $(R.id.blank_line_underline);

        blank_line_topline.setBackgroundColor(Style.gray4);
        blank_line.setBackgroundColor(Style.gray6);
        blank_line_underline.setBackgroundColor(Style.gray4);
    }
}
