/*
 * Edits the user's own note for one question. initData takes the question id and any existing text
 * from the start bundle, and initView puts that text into the editor and wires the two top-bar
 * buttons. save posts the trimmed text as submit_note and shows a loading indicator until either
 * callback arrives. On success it returns RESULT_OK with the question id and closes; on failure it
 * shows the message and keeps the editor open.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 写笔记 (request 7): edits the user's own note of a question; saving sends it to the server
 * (submit_note) and returns the question id with RESULT_OK.
 */
public class WriteNoteActivity extends BaseActivity {

    private String qId;
    /**
     * Existing note text from the start bundle, shown in the editor for further editing.
     */
    private String noteContent;
    private ImageView ivTopbarLeft;
    private TextView tvTopbarTitle;
    private TextView tvTopbarRight;
    private EditText etNote;

    @Override
    public void initData(Bundle bundle) {
        qId = bundle.getString("qId");
        noteContent = bundle.getString("noteContent");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_write_note;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ivTopbarLeft = (ImageView) view.findViewById(R.id.iv_topbar_left);
        tvTopbarTitle = (TextView) view.findViewById(R.id.tv_topbar_title);
        tvTopbarRight = (TextView) view.findViewById(R.id.tv_topbar_right);
        etNote = (EditText) view.findViewById(R.id.et_note);
        view.setBackgroundColor(Style.white1);
        tvTopbarTitle.setTextColor(Style.gray1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(36, false));
        tvTopbarRight.setTextColor(Style.themeA1);
        tvTopbarRight.setTextSize(SkbApp.style.fontsize(30, false));
        etNote.setTextColor(Style.gray1);
        etNote.setText(noteContent);
        view.findViewById(R.id.ll_topbar_Left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, so
                // ExerMoreNoteActivity does not reload.
                finish();
            }
        });
        view.findViewById(R.id.ll_topbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void doBusiness() {
        tvTopbarTitle.setText(ExerDoexerciseActivity.text(this, "data.writenote.title"));
        tvTopbarRight.setText(ExerDoexerciseActivity.text(this, "data.writenote.btn_save"));
        etNote.setHint(ExerDoexerciseActivity.text(this, "data.writenote.hint"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(ExerDoexerciseActivity.text(this, "data.topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
    }

    private void save() {
        JSONObject param = new JSONObject();
        param.put("q_id", qId);
        // Leading and trailing spaces are trimmed; a blank editor is sent as an empty string and
        // left to the server to judge.
        param.put("c", etNote.getText().toString().trim());
        // Both callbacks call loading.finish(), so the indicator stops after success, failure or
        // error alike.
        loading.start();
        new Api(unit.unitKey, "submit_note", param.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                loading.finish();
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                // rt.s is the success flag; on failure rt.d.msg is shown and the typed text stays
                // in the editor for another try.
                if (rt.getBooleanValue("s")) {
                    setResult(RESULT_OK, new Intent().putExtra("qId", qId));
                    finish();
                } else {
                    Alert.open(rt.getJSONObject("d").getString("msg"));
                }
            }

            @Override
            public void onError(String failed_result) {
                loading.finish();
                Alert.open(failed_result);
            }
        }, this).request();
    }

    @Override
    public void reload(String options) {
    }
}
