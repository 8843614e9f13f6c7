/*
 * Screen with no layout: on creation it runs Pdu's openUnit command with CommonUtil's event JSON
 * for "home", then finishes itself.
 */
package xf.app.shuati.vip;

import android.app.Activity;
import android.os.Bundle;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.utils.CommonUtil;

/**
 * 启动页：打开首页单元。
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson("home", null, ""));
        finish();
    }
}
