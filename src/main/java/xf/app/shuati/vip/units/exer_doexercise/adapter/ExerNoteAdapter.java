/*
 * Shows a list of notes in which NoteBean items become note rows and a String item becomes a
 * footer row. Both holder kinds receive the question id and the fallback text from the
 * constructor.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerNoteFooterViewHolder;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerNoteViewHolder;

public class ExerNoteAdapter extends RecyclerArrayAdapter<Object> {
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NOTE = 2;
    /**
     * Both values are passed unchanged to every holder this adapter creates.
     */
    private String qId, notearea_text_noselfnote;

    public ExerNoteAdapter(Context context, String qId, String notearea_text_noselfnote) {
        super(context);
        this.qId = qId;
        this.notearea_text_noselfnote = notearea_text_noselfnote;
    }

    @Override
    public int getViewType(int position) {
        // A String marks the footer and a NoteBean marks a note. Any other item maps to
        // TYPE_INVALID and makes OnCreateViewHolder throw.
        return getItem(position) instanceof String ? TYPE_FOOTER : getItem(position) instanceof NoteBean ? TYPE_NOTE : TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case TYPE_FOOTER:
                // The footer holder gets the question id and text but not the adapter.
                holder = new ExerNoteFooterViewHolder(parent, qId, notearea_text_noselfnote);
                break;
            case TYPE_NOTE:
                // Note holders also receive this adapter.
                holder = new ExerNoteViewHolder(parent, qId, this, notearea_text_noselfnote);
                break;
            default:
                throw new InvalidParameterException();
        }
        return holder;
    }

}
