/*
 * Shows a mixed list in which String items become title rows and NoteBean items become note rows.
 * Note rows receive the question id, this adapter and the fallback text passed to the constructor.
 */
package xf.app.shuati.vip.units.exer_doexercise.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerMoreNoteTitleViewHolder;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerNoteViewHolder;

public class ExerMoreNoteAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * View-type codes returned by getViewType. Only TYPE_TITLE and TYPE_NOTE can build a holder.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_NOTE = 2;
    private String qId;
    private String notearea_text_noselfnote;

    public ExerMoreNoteAdapter(Context context, String qId, String notearea_text_noselfnote) {
        super(context);
        this.qId = qId;
        this.notearea_text_noselfnote = notearea_text_noselfnote;
    }

    @Override
    public int getViewType(int position) {
        // The item's runtime class picks the row type. Any item that is neither a String nor a
        // NoteBean maps to TYPE_INVALID, and OnCreateViewHolder then throws.
        return getItem(position) instanceof String ? TYPE_TITLE : getItem(position) instanceof NoteBean ? TYPE_NOTE : TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case TYPE_TITLE:
                holder = new ExerMoreNoteTitleViewHolder(parent);
                break;
            case TYPE_NOTE:
                // The holder receives this adapter as well as the question id and the fallback
                // text.
                holder = new ExerNoteViewHolder(parent, qId, this, notearea_text_noselfnote);
                break;
            default:
                throw new InvalidParameterException();
        }
        return holder;
    }

}
