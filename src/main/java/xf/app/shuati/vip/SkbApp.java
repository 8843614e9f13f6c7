package xf.app.shuati.vip;

import android.app.Application;
import android.content.Context;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.pdu.utils.Style;

/**
 * 应用入口：启动 Pdu（载入应用配置），持有全局样式和各页面读取的静态状态。
 */
public class SkbApp extends Application {

    public static Style style;
    /**
     * Position of the area tag last selected in the area list; -1 when none is.
     */
    public static int area3_lastPosition = -1;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for static helpers such as Alert that need a context without a page.
        mContext = getApplicationContext();
        Pdu.start(this);
        // Style reads its colors from the app config, so it is built only after Pdu.start.
        style = new Style();
    }

    public static Context getmContext() {
        return mContext;
    }
}
