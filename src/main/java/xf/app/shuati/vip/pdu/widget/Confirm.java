/*
 * Shows a titled alert dialog whose buttons are read from a JSON array string; each button object
 * supplies a label and may carry a cmd_click object.
 */
package xf.app.shuati.vip.pdu.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 确认框：按钮来自单元数据，第一个为取消，第二个为确认；按钮的 cmd_click 在页面上执行。
 */
public class Confirm {

    public static void open(final Activity activity, String title, String content, String btns) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content);
        JSONArray btnJsonArr = JsonUtil.toJSONArray(btns);
        // Entries past the second are ignored; with one entry only a negative button appears, and
        // an empty array gives a dialog without buttons.
        for (int i = 0; i < btnJsonArr.size() && i < 2; i++) {
            final JSONObject cmdClick = btnJsonArr.getJSONObject(i).getJSONObject("cmd_click");
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cmdClick != null) {
                        // cmdType and param are read with getString, so an object param reaches
                        // Pdu.cmd.run as its JSON text; a button without cmd_click just closes the
                        // dialog.
                        Pdu.cmd.run(activity, cmdClick.getString("cmdType"), cmdClick.getString("param"));
                    }
                }
            };
            String label = btnJsonArr.getJSONObject(i).getString("label");
            if (i == 0) {
                builder.setNegativeButton(label, listener);
            } else {
                builder.setPositiveButton(label, listener);
            }
        }
        builder.show();
    }
}
