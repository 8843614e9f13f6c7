package xf.app.shuati.vip.pdu.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import cn.net.liantigou.pdu.Pdu;
import cn.net.liantigou.pdu.api.Api;
import cn.net.liantigou.pdu.api.ApiCallBack;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.widget.Alert;
import xf.app.shuati.vip.ui.base.BaseMainActivity;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 单元：描述一个页面（由哪个页面显示、数据从服务器还是本地配置构建）。
 */
public abstract class BaseUnit implements Parcelable {

    public String unitKey;
    /**
     * "main" puts the unit in a tab of MainPage.
     */
    public String containerKey;
    public boolean rootstack;
    public boolean animat;
    /**
     * "Server" or "Local": where the unit data comes from.
     */
    public String construct;
    public String constructParam;
    public String constructMode;
    /**
     * The unit data last built from the server, used again when rebuilding locally.
     */
    public String unitDataUpdatdPack;

    /**
     * The page that shows this unit when it is not opened inside MainPage.
     */
    protected abstract Class<?> getMainPage();

    public void open(String options, Activity page) {
        boolean inMain = "main".equals(containerKey);
        // Already inside a tab container: switch its tab instead of starting a new page.
        if (inMain && page instanceof BaseMainActivity) {
            BaseMainActivity main = (BaseMainActivity) page;
            // Opened while the page is still starting (before its views exist): it shows this unit first.
            main.baseUnit = this;
            // peekDecorView stays null until the views exist; before that only baseUnit is set.
            if (main.getWindow().peekDecorView() != null) {
                main.changeFragment(this);
            }
            return;
        }
        Intent intent = new Intent(page, inMain ? MainPage.class : getMainPage());
        // The unit travels as a Parcelable, so each subclass must write and read every field.
        intent.putExtra("unit", this);
        if (inMain) {
            intent.putExtra("container_config", Pdu.dp.get("c.container_config.main"));
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainPage and hands the unit to its
            // onNewIntent instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        page.startActivity(intent);
    }

    /**
     * Builds the unit data ({"data": {...}}): a "Server" unit asks the server unless local is set;
     * otherwise it is the last server data, or the app config's c.units.&lt;unitKey&gt;.
     */
    public void constructUnitData(Activity activity, boolean local, final ConstructCallBack callBack) {
        if (local || !"Server".equals(construct)) {
            // A unit already built from the server rebuilds from that data rather than from the
            // config.
            String unitData = unitDataUpdatdPack != null ? unitDataUpdatdPack : Pdu.dp.get("c.units." + unitKey);
            callBack.onConstructUnitData(unitData, false, null);
            return;
        }
        new Api(unitKey, "construct", constructParam, new ApiCallBack() {
            @Override
            public void onResponse(String success_result, boolean dp_isupdated) {
                // Keeps the "unit" part of the reply so a later local rebuild can reuse it.
                unitDataUpdatdPack = JsonUtil.getJsonData(JsonUtil.toJSONObject(success_result), "unit");
                callBack.onConstructUnitData(unitDataUpdatdPack, true, success_result);
            }

            @Override
            public void onError(String failed_result) {
                // On failure the callback is never called; the user only sees the message.
                Alert.open(failed_result);
            }
        }, activity).request();
    }

    public interface ConstructCallBack {
        void onConstructUnitData(String unitData, boolean isServer, String serverResData);
    }
}
