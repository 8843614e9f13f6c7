/*
 * Draws the "more" footer under a group's notes in the overview. A tap opens ExerMoreNoteActivity
 * for a result and passes the unit, the question id and the empty-note text that were given at
 * construction. The holder must be created inside a BaseUnitActivity, because that activity
 * supplies the unit and receives the result. setData ignores its argument and only recolours the
 * divider, the text and the arrow.
 */
package xf.app.shuati.vip.units.exer_doexercise.viewholder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerMoreNoteActivity;
import xf.app.shuati.vip.utils.DrawableUtil;

/**
 * 概览中一个分组下笔记项中的 “更多”
 * */
public class ExerNoteFooterViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    private final RelativeLayout view_note_footer;
    private final View underline;
    private final TextView tv_more_btn;
    private final ImageView iv_arrow_r;
    private BaseUnitActivity activity;
    private String qId;
    private String notearea_text_noselfnote;

    public ExerNoteFooterViewHolder(ViewGroup parent, String qId, String notearea_text_noselfnote) {
        super(parent, R.layout.view_note_footer);

        this.qId = qId;
        this.notearea_text_noselfnote = notearea_text_noselfnote;
        // This cast throws if the list is not hosted by a BaseUnitActivity.
        activity = (BaseUnitActivity) getContext();

        view_note_footer = $(R.id.view_note_footer);//底部的点击跳转区域
        underline = $(R.id.underline);//底部下划线
        tv_more_btn = $(R.id.tv_more_btn);//更多
        iv_arrow_r = $(R.id.iv_arrow_r);

        // The whole footer area takes the tap. It is wired once because it needs only the
        // constructor values.
        view_note_footer.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        underline.setBackgroundColor(Style.gray4);
        tv_more_btn.setTextColor(Style.gray1);

        // The arrow's current drawable is tinted gray2 on every bind, so it follows the style
        // colours.
        Drawable drawable = iv_arrow_r.getDrawable();
        iv_arrow_r.setImageDrawable(DrawableUtil.tintDrawable(drawable, Style.gray2));
    }

    @Override
    public void onClick(View v) {
            Intent intent = new Intent(activity, ExerMoreNoteActivity.class);
            intent.putExtra("unit", activity.unit);
            intent.putExtra("qId", qId);
            intent.putExtra("notearea_text_noselfnote",notearea_text_noselfnote);
            // The result comes back to the activity's onActivityResult with request code 9.
            activity.startActivityForResult(intent,9);
    }
}
