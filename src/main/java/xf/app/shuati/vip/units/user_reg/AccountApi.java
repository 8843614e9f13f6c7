package xf.app.shuati.vip.units.user_reg;

import android.text.TextUtils;
import android.widget.EditText;

import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseActivity;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * The account pages' form steps: checking fields and sending an action of the page's unit.
 */
public class AccountApi {

    /**
     * Receives rt.d of a reply whose rt.s is true; it is never called on an error or on a reply
     * with s false.
     */
    public interface Done {
        void onSuccess(JSONObject d);
    }

    /**
     * Alerts the hint of the first empty field; true when one is empty.
     */
    public static boolean alertEmpty(EditText... fields) {
        // Stops at the first empty field, so only one hint is alerted even when several are empty;
        // the order of the arguments decides which one.
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                Alert.open(String.valueOf(field.getHint()));
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the action with loading shown; the reply's message (rt.d.msg) is alerted and a
     * successful reply reaches done (when given).
     */
    public static void request(final BaseActivity page, String action, JSONObject param, final Done done) {
        // Both callback paths below end the loading, on a reply and on an error.
        page.loading.start();
        new Api(page.unit.unitKey, action, param.toJSONString(), new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                page.loading.finish();
                JSONObject rt = JsonUtil.toJSONObject(success_result).getJSONObject("rt");
                // The message is alerted whether the reply succeeded or not.
                Alert.open(JsonUtil.getJsonData(rt, "d.msg"));
                if (rt.getBooleanValue("s") && done != null) {
                    done.onSuccess(rt.getJSONObject("d"));
                }
            }

            @Override
            public void onError(String failed_result) {
                page.loading.finish();
                Alert.open(failed_result);
            }
        }, page).request();
    }
}
