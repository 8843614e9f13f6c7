/*
 * Shows one chapter row whose count depends on the mode string k: the noted, updnoted, favorited
 * or wrong total from data.comprehensive. The constructor fixes the mode, picks the icon for it
 * and sends clicks on the count area to an optional listener with the holder's adapter position.
 * setData writes the name and count, reapplies theme colors and sizes on every bind, and hides the
 * lower connector lines when the item is marked as the end.
 */
package xf.app.shuati.vip.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.PointBean;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.DrawableUtil;

public class UserNoteChapterViewHolder extends BaseViewHolder<PointBean> {
    private final TextView title;
    private final TextView tv_count;
    private final ImageView iv_icon;
    private final View bottom_line;
    private final LinearLayout ll_container;
    private final ImageView iv_dot;
    private final View underline;
    private final LinearLayout ll_note_count_area;
    private BaseUnitActivity activity;
    private PointBean data;
    /**
     * Set in the constructor only for "favorited", "mynote" and "updnote"; it stays null for
     * "wrong" and for any other key.
     */
    private String showlist_url;
    private String k;
    private View top_line;
    private ERVRightOnItemClickListener ervRightOnItemClickListener;


    public UserNoteChapterViewHolder(ViewGroup parent, Context context, String k) {
        super(parent, R.layout.item_qv_lv1);
        // The cast throws ClassCastException unless the context passed in is a BaseUnitActivity.
        activity = (BaseUnitActivity) context;
        this.k = k;
        tv_count = $(R.id.tv_count);
        title = $(R.id.title);
        bottom_line = $(R.id.bottom_line);
        top_line = $(R.id.top_line);
        ll_container = $(R.id.ll_container);
        iv_dot = $(R.id.iv_dot);
        underline = $(R.id.underline);
        iv_icon = $(R.id.iv_icon);
        ll_note_count_area = $(R.id.ll_note_count_area);


        // The listener and the position are read at click time, so the listener may be set after
        // construction and the position reflects the row's current place in the adapter.
        ll_note_count_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ervRightOnItemClickListener != null) {
                    ervRightOnItemClickListener.rightIconItemERVOnClick(v, getAdapterPosition());
                }
            }
        });

        // A null k throws NullPointerException here, because a switch on a String dereferences it.
        switch (k) {
            case "wrong":

                break;
            case "favorited":
                showlist_url = SkbApp.style.icon("doexercise");
                break;
            case "mynote":
            case "updnote":
                showlist_url = SkbApp.style.icon("showlist");
                break;
        }

    }


    @Override
    public void setData(final PointBean data) {
        this.data = data;
        title.setText(data.name);
        // Any k outside these four cases leaves tv_count with the text it already had, such as a
        // value from an earlier bind.
        switch (k) {
            case "mynote":
                tv_count.setText(""+data.comprehensive.allNoted);
                break;
            case "updnote":
                tv_count.setText(""+data.comprehensive.allUpdnoted);
                break;
            case "favorited":
                tv_count.setText(""+data.comprehensive.allFavorited);
                break;
            case "wrong":
                tv_count.setText(""+data.comprehensive.allWrong);
                break;
        }
        // A new theme-colored round dot drawable is built on each bind, with 3 dp converted to
        // pixels for the screen density as its size argument.
        Drawable dot_drawable = DrawableUtil.genRoundDrawable(Style.themeA1, DensityUtil.dp2px(SkbApp.getmContext(), 3));



        iv_dot.setImageDrawable(dot_drawable);
        ll_container.setBackgroundColor(Style.gray6);
        title.setTextSize(SkbApp.style.fontsize(30, false));
        title.setTextColor(Style.gray1);
        tv_count.setTextColor(Style.themeA1);
        tv_count.setTextSize(SkbApp.style.fontsize(24, false));
        underline.setBackgroundColor(Style.gray4);
        bottom_line.setBackgroundColor(Style.themeA1);
        top_line.setBackgroundColor(Style.themeA1);


        CommonUtil.bindImgWithColor(showlist_url, Style.themeA1, iv_icon);

        // Only the bottom line and the underline depend on isEnd, and the top line stays visible;
        // INVISIBLE keeps their space, so row height does not change.
        if (data.isEnd) {
            bottom_line.setVisibility(View.INVISIBLE);
            underline.setVisibility(View.INVISIBLE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
            underline.setVisibility(View.VISIBLE);
        }

    }


    public void setErvRightOnItemClickListener(ERVRightOnItemClickListener ervRightOnItemClickListener) {
        this.ervRightOnItemClickListener = ervRightOnItemClickListener;
    }

    /**
     * Callback for taps on the count area; position is the adapter position at tap time and can be
     * RecyclerView.NO_POSITION while the row is being removed.
     */
    public interface ERVRightOnItemClickListener {
        void rightIconItemERVOnClick(View v, int position);
    }
}
