/*
 * Shows one note: avatar, nickname, time, like count and content. Ownership decides what can be
 * tapped. On other people's notes only the like area works. On the user's own note only the
 * content works, and it opens WriteNoteActivity (request code 7). A note with an empty id stands
 * in for the user's missing note: it shows the no-note prompt and hides the likes and time. A like
 * sends "submit_praise" through Api. The reply updates the liked NoteBean and asks the adapter to
 * rebind that note's row, so setData redraws the count and icon.
 */
package xf.app.shuati.vip.units.exer_doexercise.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashMap;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.adapter.GlideCircleTransform;
import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;
import xf.app.shuati.vip.units.exer_doexercise.page.WriteNoteActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.utils.LogUtil;

public class ExerNoteViewHolder extends BaseViewHolder<NoteBean> {

    private NoteBean data;
    private LinearLayout ll_note;
    private BaseUnitActivity activity;
    private ImageView iv_user_head;
    private TextView tv_user_nick_name;
    private LinearLayout ll_thumbsup_container;
    private ImageView iv_thumbsup;
    private TextView tv_thumbsup_sum;
    private TextView tv_note_time;
    private TextView tv_note_content;
    private View note_underline;
    private String qId;
    private String notearea_text_noselfnote;
    /**
     * This adapter is searched for the liked note once the reply arrives, and it is told which
     * position to rebind.
     */
    private RecyclerArrayAdapter exerNoteAdapter;

    public ExerNoteViewHolder(ViewGroup parent, String qId, RecyclerArrayAdapter adapter, String notearea_text_noselfnote) {
        super(parent, R.layout.item_note);
        // This cast throws unless the context is a BaseUnitActivity, which supplies the unit and
        // receives the result.
        this.activity = (BaseUnitActivity) getContext();
        this.qId = qId;
        exerNoteAdapter = adapter;
        this.notearea_text_noselfnote = notearea_text_noselfnote;

        ll_note = $(R.id.ll_note);
        iv_user_head = $(R.id.iv_user_head);
        tv_user_nick_name = $(R.id.tv_user_nick_name);
        ll_thumbsup_container = $(R.id.ll_thumbsup_container);
        iv_thumbsup = $(R.id.iv_thumbsup);
        tv_thumbsup_sum = $(R.id.tv_thumbsup_sum);
        tv_note_time = $(R.id.tv_note_time);
        tv_note_content = $(R.id.tv_note_content);
        note_underline = $(R.id.note_underline);

        tv_user_nick_name.setTextSize(SkbApp.style.fontsize(28, false));
        tv_note_time.setTextSize(SkbApp.style.fontsize(24, false));
        tv_thumbsup_sum.setTextSize(SkbApp.style.fontsize(24, false));
        tv_note_content.setTextSize(SkbApp.style.fontsize(30, false));

        // A single instance serves both clickable views and is also the Api callback, so it can
        // remember which note was liked.
        NoteChildWidgetOnClickListener noteChildWidgetOnclick = new NoteChildWidgetOnClickListener();

        ll_thumbsup_container.setOnClickListener(noteChildWidgetOnclick);//点赞
        tv_note_content.setOnClickListener(noteChildWidgetOnclick);//笔记内容
    }

    @SuppressLint("CheckResult")
    @Override
    public void setData(NoteBean data) {
        this.data = data;
        // Example: a note from another user (isSelf false) can be liked but not edited. The user's
        // own note can be edited but not liked.
        if (!data.isSelf) {
            tv_note_content.setEnabled(false);//内容不可点击
            ll_thumbsup_container.setEnabled(true);//点赞区域可点击
        } else {
            tv_note_content.setEnabled(true);//内容可点击
            ll_thumbsup_container.setEnabled(false);//点赞区域不可点击
        }
        ll_note.setBackgroundColor(Style.white1);
        tv_note_content.setTextColor(Style.gray2);
        tv_user_nick_name.setTextColor(Style.black1);
        tv_note_time.setTextColor(Style.gray3);
        // isEnd hides the divider under the last note of a group. Otherwise the divider is shown
        // again, because a recycled row may have hidden it.
        if (data.isEnd) {
            note_underline.setVisibility(View.GONE);
        } else {
            note_underline.setVisibility(View.VISIBLE);
            note_underline.setBackgroundColor(Style.gray4);
        }
        tv_user_nick_name.setText(data.n);
        // Adding "" turns the count into text before it is passed to setText.
        tv_thumbsup_sum.setText(data.up + "");
        tv_note_time.setText(data.d);
        tv_note_content.setText(data.c);

        String headImgUrl;
        // If p is null or empty, the style's default avatar icon is used instead of the note's
        // picture.
        if (TextUtils.isEmpty(data.p)) {
            headImgUrl = SkbApp.style.icon("kongtouxiang");// 空头像
        } else {
            headImgUrl = data.p;
        }
        RequestOptions requestOptions = new RequestOptions();
        // The avatar is cropped to a circle and loaded through the app-wide context.
        requestOptions.transform(new GlideCircleTransform(iv_user_head.getContext()));
        Glide.with(SkbApp.getmContext())
                .load(headImgUrl)
                .apply(requestOptions)
                .into(iv_user_head);
        // A note with a non-empty id is real. The visibility and content colour are set again
        // because this row may last have shown a placeholder. A liked note (upd true) shows
        // yellow1 and the active icon; an unliked note shows gray2.
        if (!TextUtils.isEmpty(data.id)) {
            tv_note_content.setTextColor(Style.gray2);
            ll_thumbsup_container.setVisibility(View.VISIBLE);
            tv_note_time.setVisibility(View.VISIBLE);
            tv_note_time.setText(data.d);
            tv_note_content.setText(data.c);
            tv_thumbsup_sum.setText(data.up + "");
            if (data.upd) {
                tv_thumbsup_sum.setTextColor(Style.yellow1);
                String thumbsup_active_url = SkbApp.style.icon("thumbsup_active");
                CommonUtil.bindImgWithColor(thumbsup_active_url, Style.yellow1, iv_thumbsup);
            } else {
                tv_thumbsup_sum.setTextColor(Style.gray2);
                String thumbsup_url = SkbApp.style.icon("thumbsup");
                CommonUtil.bindImgWithColor(thumbsup_url, Style.gray2, iv_thumbsup);
            }
        } else {
            // INVISIBLE keeps the space of the like area and time, so the placeholder row has the
            // same layout as a real note. The prompt from the constructor replaces the content in
            // gray4.
            ll_thumbsup_container.setVisibility(View.INVISIBLE);
            tv_note_time.setVisibility(View.INVISIBLE);
            tv_note_content.setText(notearea_text_noselfnote);
            tv_note_content.setTextColor(Style.gray4);
        }
    }

    /**
     * @param qId        问题 id
     * @param noteContent 笔记内容
     */
    private void openWriteNoteActivity(String qId, String noteContent) {
        // The unit and question id go with the current content, so the writer opens prefilled. The
        // result returns under request code 7.
        Intent writeNoteIntent = new Intent(activity, WriteNoteActivity.class);
        writeNoteIntent.putExtra("unit", activity.unit);
        writeNoteIntent.putExtra("qId", qId);
        writeNoteIntent.putExtra("noteContent", noteContent);
        activity.startActivityForResult(writeNoteIntent, 7);
    }

    private class NoteChildWidgetOnClickListener implements View.OnClickListener, ApiCallBack {
        /** The note whose like was sent; the row may show another note when the reply comes. */
        private NoteBean likedNote;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_thumbsup_container://点赞
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("q_id", qId);
                    // data.id is the note bound at the moment of the tap. likedNote keeps that
                    // note so the reply updates it even if the row is rebound in the meantime.
                    paramMap.put("n_id", data.id);
                    likedNote = data;
                    // The request body is the map as JSON, such as {"q_id":…,"n_id":…}.
                    String param = new JSONObject(paramMap).toJSONString();
                    Api api = new Api(activity.unit.unitKey, "submit_praise", param, this, activity);
                    api.request();
                    break;
                case R.id.tv_note_content://点击笔记
                    // A placeholder (empty id) passes "" so the writer opens empty instead of
                    // holding the prompt text shown in the content.
                    String noteContent = TextUtils.isEmpty(data.id) ? "" : tv_note_content.getText().toString().trim();
                    openWriteNoteActivity(qId, noteContent);
                    break;
            }
        }

        @Override
        public void onResponse(String success_result, boolean is_refresh) {
            // The reply is read from rt. If rt.s is false, nothing changes. If it is true, rt.d
            // holds the new count and liked flag.
            JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
            boolean s = rt.getBooleanValue("s");
            if (s) {
                JSONObject d = rt.getJSONObject("d");
                int up = d.getIntValue("up");
                boolean upd = d.getBooleanValue("upd");
                // The server's values replace the local ones. For example, up 5 with upd true
                // makes the rebound row show 5 in yellow.
                likedNote.up = up;
                likedNote.upd = upd;
                // Rebinds the liked note's row through the adapter so colours and icon follow upd;
                // a note no longer in the list has no row to rebind.
                int position = exerNoteAdapter.getPosition(likedNote);
                if (position >= 0) {
                    exerNoteAdapter.notifyItemChanged(position);
                }
            }
        }

        @Override
        public void onError(String failed_result) {
            // A failed like is only logged, and the count and icon stay as they were.
            LogUtil.e("点赞failed_result=" + failed_result);
        }
    }
}
