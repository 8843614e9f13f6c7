/*
 * Runs the subject choice page. onConstructUnitData takes labels from the unit data and content
 * from the server reply's rt.d: the group key and name, the subject tree for SubjectAdapter, and
 * the extra fields for SubjectExtendAdapter. Stored values in Pdu.dp set the first marks:
 * p.user.subject.key picks the subject and p.user.setting.subject_extend the ticked options. Taps
 * change these marks in memory only. The right button sends them all as the submit action and, on
 * success, finishes with RESULT_OK. An OK return from the exam choice rebuilds the whole page.
 */
package xf.app.shuati.vip.units.user_subject.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.SubjectBean;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_reg.AccountApi;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectAdapter;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectExtendAdapter;
import xf.app.shuati.vip.units.user_subject.model.SubjectExtendLevel0Item;
import xf.app.shuati.vip.units.user_subject.model.SubjectExtendLevel1Item;
import xf.app.shuati.vip.units.user_subject.model.SubjectExtendModel;
import xf.app.shuati.vip.units.user_subject.model.SubjectLevel0Item;
import xf.app.shuati.vip.units.user_subject.model.SubjectLevel1Item;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 选择科目: the subjects of the user's exam (server data rt.d.subject, rows with children expand
 * and collapse) and the exam's extra fields (rt.d.subject_extend); the title opens the exam choice
 * (UserSubjectSecondActivity) and the right button saves the choice.
 */
public class UserSubjectActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to pick out the exam choice's result.
     */
    private static final int REQUEST_SUBJECT_GROUP = 1;

    ImageView ivTopbarLeft;
    LinearLayout llTopbarLeft;
    TextView tvTopbarTitle;
    FrameLayout flTopbarMiddle;
    ImageView ivTopbarRight;
    TextView tvTopbarRight;
    LinearLayout llTopbarRight;
    View topbarUnderline;
    RelativeLayout barLayout;
    LinearLayout activityUserSubject;
    RecyclerView rvSubjectExtand;
    RecyclerView rvSubject;
    LinearLayout llSubjectBottom;
    ImageView ivPlace;
    View underline;
    LinearLayout llBottomArea;
    TextView tvDataNull;

    private JSONObject unitData;
    /**
     * Key of the current exam group from the server reply; sent back unchanged on submit.
     */
    private String subjectgroup;
    /**
     * Key of each subject shown (SubjectBean carries none).
     */
    private final Map<SubjectBean, String> subjectKeys = new HashMap<>();
    /**
     * Subject bean currently marked; null when no subject's key matches the stored one and none
     * has been tapped.
     */
    private SubjectBean selected;
    /**
     * Extra fields from the reply; option rows find their field here through parentPosition.
     */
    private List<SubjectExtendModel.SubjectExtendBean> extendList;
    private SubjectAdapter subjectAdapter;
    private SubjectExtendAdapter extendAdapter;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_subject;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
        activityUserSubject.setBackgroundColor(Style.gray5);
        barLayout.setBackgroundColor(Style.white1);
        topbarUnderline.setBackgroundColor(Style.gray5);
        tvTopbarTitle.setTextColor(Style.black1);
        tvTopbarTitle.setTextSize(SkbApp.style.fontsize(32, false));
        tvTopbarRight.setTextColor(Style.themeA1);
        tvTopbarRight.setTextSize(SkbApp.style.fontsize(28, false));
        tvDataNull.setTextColor(Style.gray3);
        underline.setBackgroundColor(Style.gray4);
        llBottomArea.setBackgroundColor(Style.white1);
        CommonUtil.bindImgWithColor(SkbApp.style.icon("place"), Style.themeA1, ivPlace);
        // Both lists are vertical; the adapters are set once the data is built.
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubjectExtand.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        constructUnitData();
    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {
        unitData = JsonUtil.toJSONObject(curUnitData);
        // d is the rt.d object of the server reply; every page value below comes from it.
        JSONObject d = JsonUtil.toJSONObject(JsonUtil.getJsonData(JsonUtil.toJSONObject(serverResData), "rt.d"));
        subjectgroup = JsonUtil.getJsonData(d, "subjectgroup.key");
        // The title names the user's exam; a tap on it changes the exam.
        String groupName = JsonUtil.getJsonData(d, "subjectgroup.name");
        // Without a group name in the reply, the title falls back to the unit's configured title.
        tvTopbarTitle.setText(groupName != null ? groupName : text("topbar.title"));
        CommonUtil.bindImgWithColor(SkbApp.style.iconStr(text("topbar.btn_left.icon")), Style.gray2, ivTopbarLeft);
        tvTopbarRight.setText(text("topbar.btn_right.label"));
        tvDataNull.setText(text("text_null"));

        String currentKey = Pdu.dp.get("p.user.subject.key");
        // The build runs again after an exam change, so the old keys and the old selection are
        // dropped before the new tree is made.
        subjectKeys.clear();
        selected = null;
        List<MultiItemEntity> items = new ArrayList<>();
        // Each subject becomes a top row; its children, when any, become rows under it.
        JSONArray subjects = d.getJSONArray("subject");
        for (int i = 0; i < subjects.size(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            SubjectLevel0Item lv0 = new SubjectLevel0Item(subjectBean(subject, currentKey));
            JSONArray child = subject.getJSONArray("child");
            // A subject without a child array gets no sub-rows.
            for (int j = 0; child != null && j < child.size(); j++) {
                SubjectLevel1Item lv1 = new SubjectLevel1Item(subjectBean(child.getJSONObject(j), currentKey));
                // Marks the last child of its parent, e.g. with three children only j = 2 is last.
                lv1.childSubjectBean.isLastIndex = j == child.size() - 1;
                lv0.addSubItem(lv1);
            }
            items.add(lv0);
        }
        // The empty text shows only when the reply has no subjects.
        tvDataNull.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        subjectAdapter = new SubjectAdapter(items);
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onSubjectClick(position);
            }
        });
        rvSubject.setAdapter(subjectAdapter);

        // Each option keeps the index of its field; the field's subtitle shows the chosen option.
        JSONArray chosen = JsonUtil.toJSONArray(Pdu.dp.get("p.user.setting.subject_extend"));
        // The same rt.d object is mapped onto SubjectExtendModel to get the extra fields.
        extendList = d.toJavaObject(SubjectExtendModel.class).subject_extend;
        List<MultiItemEntity> extendItems = new ArrayList<>();
        for (int i = 0; i < extendList.size(); i++) {
            SubjectExtendModel.SubjectExtendBean field = extendList.get(i);
            SubjectExtendLevel0Item lv0 = new SubjectExtendLevel0Item(field);
            for (SubjectExtendModel.SubjectExtendBean.OptionsBean option : field.options) {
                // Remembers the field index so that a tapped option can find its field in
                // extendList.
                option.parentPosition = i;
                // An option starts ticked when its key is in the stored list; with no stored list,
                // none is ticked.
                option.isSelected = chosen != null && chosen.contains(option.key);
                if (option.isSelected) {
                    // The subtitle shows the ticked option; if several are ticked, the last one in
                    // the field wins.
                    field.subTitle = option.label;
                }
                lv0.addSubItem(new SubjectExtendLevel1Item(option));
            }
            extendItems.add(lv0);
        }
        extendAdapter = new SubjectExtendAdapter(extendItems);
        // Field rows toggle themselves (SubjectExtendAdapter), so only option rows arrive here.
        extendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubjectExtendModel.SubjectExtendBean.OptionsBean option =
                        ((SubjectExtendLevel1Item) extendAdapter.getItem(position)).optionsBean;
                // parentPosition, set during the build, leads back to the option's field.
                SubjectExtendModel.SubjectExtendBean field = extendList.get(option.parentPosition);
                for (SubjectExtendModel.SubjectExtendBean.OptionsBean o : field.options) {
                    // Single choice within one field: only the tapped option stays ticked, and
                    // other fields keep their state. E.g. tapping the second of three options
                    // leaves false, true, false.
                    o.isSelected = o == option;
                }
                field.subTitle = option.label;
                // Full redraw, so both the option marks and the field subtitle update.
                extendAdapter.notifyDataSetChanged();
            }
        });
        rvSubjectExtand.setAdapter(extendAdapter);
    }

    /**
     * Converts one subject object to a SubjectBean, stores its key in subjectKeys and marks it
     * selected when that key equals the stored key. Used for top subjects and children alike.
     */
    private SubjectBean subjectBean(JSONObject subject, String currentKey) {
        SubjectBean bean = subject.toJavaObject(SubjectBean.class);
        String key = subject.getString("key");
        subjectKeys.put(bean, key);
        if (key.equals(currentKey)) {
            bean.isSelected = true;
            selected = bean;
        }
        return bean;
    }

    /**
     * A subject with children expands or collapses; any other subject becomes the chosen one.
     */
    private void onSubjectClick(int position) {
        // position counts the flattened rows, so the children of an expanded subject take
        // positions of their own.
        MultiItemEntity item = subjectAdapter.getItem(position);
        // A subject with children only opens or closes and never becomes the chosen one.
        if (item instanceof SubjectLevel0Item && ((SubjectLevel0Item) item).hasSubItem()) {
            if (((SubjectLevel0Item) item).isExpanded()) {
                // false: the collapse and expand run without animation.
                subjectAdapter.collapse(position, false);
            } else {
                subjectAdapter.expand(position, false);
            }
            return;
        }
        // Unmarks the previous choice so only one subject is marked at a time.
        if (selected != null) {
            selected.isSelected = false;
        }
        // The tapped row is either a subject without children or a child row.
        selected = item instanceof SubjectLevel0Item ? ((SubjectLevel0Item) item).subjectBean
                : ((SubjectLevel1Item) item).childSubjectBean;
        selected.isSelected = true;
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void reload(String options) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_topbar_Left:
                Pdu.cmd.run(this, text("topbar.btn_left.cmd_click.cmdType"), text("topbar.btn_left.cmd_click.param"));
                break;
            case R.id.fl_topbar_middle:
                Intent intent = new Intent(this, UserSubjectSecondActivity.class);
                // The unit goes along as the unit extra; the outcome returns through
                // onActivityResult under REQUEST_SUBJECT_GROUP.
                intent.putExtra("unit", unit);
                startActivityForResult(intent, REQUEST_SUBJECT_GROUP);
                break;
            case R.id.ll_topbar_right:
                // Carries the group key, the chosen subject's key from subjectKeys, and the keys
                // of every ticked option across all fields. E.g. two fields with one tick each
                // give a two-key array.
                JSONObject param = new JSONObject();
                param.put("subjectgroup", subjectgroup);
                param.put("subejct", subjectKeys.get(selected));
                JSONArray extend = new JSONArray();
                for (SubjectExtendModel.SubjectExtendBean field : extendList) {
                    for (SubjectExtendModel.SubjectExtendBean.OptionsBean o : field.options) {
                        if (o.isSelected) {
                            extend.add(o.key);
                        }
                    }
                }
                param.put("subejct_extend", extend);
                AccountApi.request(this, "submit", param, new AccountApi.Done() {
                    @Override
                    public void onSuccess(JSONObject d) {
                        // Tells the opening page that the choice was saved, then closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case R.id.ll_subject_bottom:
                // The bottom area's command comes from the unit data.
                Pdu.cmd.run(this, text("area.cmd_click.cmdType"), text("area.cmd_click.param"));
                break;
        }
    }

    /**
     * A new exam was submitted on the exam choice: its subjects are built again from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUBJECT_GROUP && resultCode == RESULT_OK) {
            // Any other result, such as backing out, leaves the page as it is.
            constructUnitData();
        }
    }

    private String text(String path) {
        // Paths are relative to the unit data's data branch, e.g. text("text_null") reads
        // data.text_null.
        return JsonUtil.getJsonData(unitData, "data." + path);
    }
}
