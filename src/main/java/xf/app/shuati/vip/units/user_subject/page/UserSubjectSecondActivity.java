/*
 * Shows a two-pane picker of subject groups. Tapping the left list marks that group as the only
 * selected one and scrolls the right list to the same position. When the right adapter reports a
 * group key through MyClick, submitSubject runs. Group data is read from Pdu.dp under
 * "p.subjectgroup" in initView, which also selects the first group, and both adapters are given
 * the same list object. submitSubject sends the group key, the "subject_extend" keys from the user
 * setting and the nextaction extra to the unit's "submit" API. On a "true" status it sets
 * RESULT_OK and closes.
 */
package xf.app.shuati.vip.units.user_subject.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectLeftAdapter;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectRightAdapter;
import xf.app.shuati.vip.units.user_subject.model.SubjectGroupModel;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.utils.LogUtil;

/**
 * 选择科目
 */
public class UserSubjectSecondActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in initView, so these are null before that call.
     */
    @BindView(R.id.iv_topbar_left)
    ImageView ivTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.topbar_underline)
    View topbarUnderline;
    @BindView(R.id.lvLeft)
    ListView lvLeft;
    @BindView(R.id.lvRight)
    ListView lvRight;

    SubjectLeftAdapter leftAdapter;
    SubjectRightAdapter rightAdapter;

    /**
     * Passed unchanged into the submit request; it is null when the intent has no "nextaction"
     * extra.
     */
    String nextaction;
    /**
     * Shared by both adapters, so selection flags set on its groups are the ones the left list
     * shows.
     */
    private SubjectGroupModel subjectGroupModel;

    @Override
    public void initData(Bundle bundle) {
        nextaction = getIntent().getStringExtra("nextaction");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_subject_second;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        ButterKnife.bind(this, view);
        tvTopbarTitle.setText("选择考试");
        // Runs the "{icon.back}" placeholder through SkbApp.style.iconStr and stores the result
        // back in backUrl before it is drawn in gray.
        backUrl = SkbApp.style.iconStr(backUrl);
        CommonUtil.bindImgWithColor(backUrl, Style.gray2, ivTopbarLeft);

        // The null checks that follow cover a parse result of null as well as a missing group
        // list.
        String subjectgroup = Pdu.dp.get("p.subjectgroup");
        subjectGroupModel = JsonUtil.toJSONObject(subjectgroup, SubjectGroupModel.class);
        // Selects the first group by default, so the left list opens with one entry marked; an
        // empty list selects nothing.
        if (subjectGroupModel != null && subjectGroupModel.getSubjectgroup() != null && subjectGroupModel.getSubjectgroup().size() > 0) {
            if (subjectGroupModel.getSubjectgroup().size() > 0) {
                subjectGroupModel.getSubjectgroup().get(0).isSelected = true;
            }
        }
        // Missing or unparsable group data gives an empty group list, as does an empty one, and
        // so empty adapters.
        if (subjectGroupModel == null || subjectGroupModel.getSubjectgroup() == null) {
            subjectGroupModel = new SubjectGroupModel();
            subjectGroupModel.setSubjectgroup(new ArrayList<SubjectGroupModel.SubjectgroupBean>());
        }
        leftAdapter = new SubjectLeftAdapter(this, subjectGroupModel.getSubjectgroup());
        lvLeft.setAdapter(leftAdapter);
        rightAdapter = new SubjectRightAdapter(this, subjectGroupModel.getSubjectgroup());
        lvRight.setAdapter(rightAdapter);

        //右侧列表底部留白
        View footer = LayoutInflater.from(this).inflate(R.layout.list_empty_footer, null);
        lvRight.addFooterView(footer);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Exactly one group ends up selected, the tapped one. For example, tapping
                // position 2 in a list of four sets the flags to false, false, true, false.
                List<SubjectGroupModel.SubjectgroupBean> list = leftAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).isSelected = true;
                    } else {
                        list.get(i).isSelected = false;
                    }
                }
                leftAdapter.setList(list);
                // Reuses the left position on the right list, relying on both adapters having one
                // row per group in the same order.
                lvRight.setSelection(position);
            }
        });

        rightAdapter.setMyClick(new SubjectRightAdapter.MyClick() {
            @Override
            public void setData(String subjectGroupKey) {
                // Only the group is chosen here, so the subject key is passed as null and the
                // position as 0.
                submitSubject(subjectGroupKey, null, 0);
            }
        });

        ivTopbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller gets Android's default
                // RESULT_CANCELED.
                finish();
            }
        });

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onConstructUnitData(String curUnitData, boolean isServer, String serverResData) {

    }

    @Override
    public void reload(String options) {

    }

    /**
     * Five slots, filled in order from the user setting; slots the setting does not reach stay
     * null.
     */
    private String[] subExKeys = new String[5];

    /**
     * Copies the "subject_extend" array from the "p.user.setting" JSON into subExKeys. If the
     * setting does not parse to an object, the array keeps its current contents.
     */
    private void initSubExKeys() {
        JSONObject settingJsonobject = JsonUtil.toJSONObject(Pdu.dp.get("p.user.setting"));
        if (settingJsonobject != null) {
            JSONArray jsonArray = settingJsonobject.getJSONArray("subject_extend");
            for (int i = 0; i < jsonArray.size(); i++) {
                subExKeys[i] = jsonArray.getString(i);
            }

        }
    }


    /**
     * Placeholder that initView replaces with the resolved back-icon string.
     */
    String backUrl = "{icon.back}";


    /**
     * 请求接口
     */
    private void submitSubject(String subjectgroupKey, String subjectKey, final int position) {

        // Reloads the extension keys from the setting right before each submit.
        initSubExKeys();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("subjectgroup", subjectgroupKey);
        // Key names go into the JSON exactly as written, so they must match what the server reads.
        requestMap.put("subejct", subjectKey);
        requestMap.put("subejct_extend", subExKeys);
        requestMap.put("nextaction", nextaction);
        // With fastjson's default settings, map entries whose value is null, such as the null
        // subject key from a group click, are left out of the JSON string.
        JSONObject jsonObject = new JSONObject(requestMap);

        // Both callback paths below end the loading indicator.
        loading.start();
        Api api = new Api(unit.unitKey, "submit", jsonObject.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                // Ending the indicator is guarded, so if it fails the failure is logged and the
                // status is still checked.
                try {
                    if (loading.isShow())
                        loading.finish();
                } catch (Exception e) {
                    LogUtil.e("user Subject loading.finish error");
                }

                // Only the string "true" counts as success; any other result of the "rt.s" lookup,
                // including a missing one, just logs and leaves the screen open.
                String status = JsonUtil.getJsonData(JsonUtil.toJSONObject(success_result), "rt.s");
                if ("true".equals(status)) {
                    LogUtil.e("选择科目成功,success_result=" + success_result);
                    // Tells the starting activity that the submit succeeded, just before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    LogUtil.e("选择科目失败,success_result=" + success_result);
                }

            }

            @Override
            public void onError(String failed_result) {
                // The screen stays open after an error, so another group can be picked.
                loading.finish();
                LogUtil.e("选择科目失败,failed_result=" + failed_result);
            }
        }, this);
        api.request();
    }

}
