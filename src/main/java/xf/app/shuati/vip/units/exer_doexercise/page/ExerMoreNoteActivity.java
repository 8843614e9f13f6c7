/*
 * Lists every note of one question fetched from the server's get_notes call. initData takes the
 * question id and the empty-note text from the start bundle, initView sets up the top bar and
 * list, and doBusiness sets texts and icon, then calls loadNotes. On success the rows are a self
 * title, the own note, an others title, then the others. Returning from note writing with request
 * code 7 and RESULT_OK fetches the list again. Leaving always returns the question id with
 * RESULT_OK.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerMoreNoteAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.NoteBean;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 更多笔记 (request 9): all notes of a question from the server, the user's own under one title
 * and everyone else's under another. Going back hands the question id to the practice page.
 */
public class ExerMoreNoteActivity extends BaseActivity {

    /**
     * Sent as q_id to get_notes, passed to the adapter and returned to the caller on back.
     */
    private String qId;
    /**
     * Passed unchanged to ExerMoreNoteAdapter.
     */
    private String notearea_text_noselfnote;
    private ImageView ivTopbarLeft;
    private TextView tvTopbarTitle;
    private ExerMoreNoteAdapter moreNoteAdapter;

    @Override
    public void initData(Bundle bundle) {
        qId = bundle.getString("qId");
        notearea_text_noselfnote = bundle.getString("notearea_text_noselfnote");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exer_more_note;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ivTopbarLeft = (ImageView) view.findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        view.setBackgroundColor(Style.gray6);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        // The top-left button goes through onBackPressed so it returns the same result as the
        // system back key.
        view.findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView rvNote = (RecyclerView) view.findViewById(R.id.rv_note);
        rvNote.setLayoutManager(new LinearLayoutManager(this));
        // Needs qId and the note text from initData to be set already.
        moreNoteAdapter = new ExerMoreNoteAdapter(this, qId, notearea_text_noselfnote);
        rvNote.setAdapter(moreNoteAdapter);
    }

    @Override
    public void doBusiness() {
        tvTopbarTitle.setText(ExerDoexerciseActivity.text(this, "data.morenote.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(ExerDoexerciseActivity.text(this, "data.topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        loadNotes();
    }

    private void loadNotes() {
        JSONObject param = new JSONObject();
        param.put("q_id", qId);
        new Api(unit.unitKey, "get_notes", param.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                // Responses carry rt.s as the success flag and rt.d as payload; d is read before
                // the check, so a failure's message is also taken from it.
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                JSONObject d = rt.getJSONObject("d");
                if (!rt.getBooleanValue("s")) {
                    Alert.open(d.getString("msg"));
                    return;
                }
                NoteBean self = d.getObject("self", NoteBean.class);
                // The own note always closes its section; the others' last entry is marked only
                // when the list is not empty.
                self.isEnd = true;
                List<NoteBean> others = d.getJSONArray("others").toJavaList(NoteBean.class);
                if (!others.isEmpty()) {
                    others.get(others.size() - 1).isEnd = true;
                }
                // Cleared so a reload after a written note replaces the rows. With two others the
                // order is [title_self, self, title_others, o1, o2], with o2 marked as the end.
                moreNoteAdapter.clear();
                moreNoteAdapter.add(ExerDoexerciseActivity.text(ExerMoreNoteActivity.this, "data.morenote.title_self"));
                moreNoteAdapter.add(self);
                moreNoteAdapter.add(ExerDoexerciseActivity.text(ExerMoreNoteActivity.this, "data.morenote.title_others"));
                moreNoteAdapter.addAll(others);
            }

            @Override
            public void onError(String failed_result) {
                Alert.open(failed_result);
            }
        }, this).request();
    }

    @Override
    public void reload(String options) {
    }

    /**
     * The own note was written (request 7): the list is fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 7 finished with RESULT_OK reloads; WriteNoteActivity's left button finishes
        // without a result, so the list is then left as is.
        if (requestCode == 7 && resultCode == RESULT_OK) {
            loadNotes();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is sent even if nothing changed, so the caller can refresh the question named
        // by qId either way.
        setResult(RESULT_OK, new Intent().putExtra("qId", qId));
        finish();
    }
}
