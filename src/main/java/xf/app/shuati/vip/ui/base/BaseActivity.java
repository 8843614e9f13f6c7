/*
 * Subclasses supply the four setup steps and reload; the base keeps a Loading dialog, asks the
 * page's unit to build data with this page as callback, and can replay queued passive commands.
 */
package xf.app.shuati.vip.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.pdu.widget.Loading;

/**
 * 页面基类：initData(extras) → 布局 → initView → doBusiness；构建单元数据后回调 onConstructUnitData。
 */
public abstract class BaseActivity extends BaseUnitActivity implements BaseUnit.ConstructCallBack {

    /**
     * Rebuild the unit data without asking the server.
     */
    protected static final boolean LOCAL = true;

    public Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initData so subclasses can use it from the first setup step.
        loading = new Loading(this);
        Bundle extras = getIntent().getExtras();
        // Never passes null, so initData can read extras without checking.
        initData(extras != null ? extras : new Bundle());
        setContentView(bindLayout());
        // The content frame's first child is the root of the layout just set.
        initView(savedInstanceState, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        doBusiness();
    }

    public abstract void initData(Bundle bundle);

    public abstract int bindLayout();

    public abstract void initView(Bundle savedInstanceState, View view);

    public abstract void doBusiness();

    public abstract void reload(String options);

    /**
     * Empty by default; pages that build data override it to read the result.
     */
    @Override
    public void onConstructUnitData(String unitData, boolean isServer, String serverResData) {
    }

    public void constructUnitData() {
        // Passes local false, so a unit whose construct is Server asks the server.
        constructUnitData(false);
    }

    public void constructUnitData(boolean local) {
        unit.constructUnitData(this, local, this);
    }

    /**
     * Runs the commands that server replies left for the page.
     */
    public void passivecmd() {
        JSONArray cmds = new JSONArray(Pdu.cmd.passive);
        Pdu.cmd.passive.clear();
        for (int i = 0; i < cmds.size(); i++) {
            JSONObject cmd = cmds.getJSONObject(i);
            Pdu.cmd.run(this, cmd.getString("cmdType"), cmd.getString("param"));
        }
    }
}
