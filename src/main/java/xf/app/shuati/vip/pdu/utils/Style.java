package xf.app.shuati.vip.pdu.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;

import cn.net.liantigou.pdu.Pdu;

/**
 * 应用样式：颜色（配置 c.style.color）、字号和图标。
 */
public class Style {

    public static int white1, black1;
    public static int gray1, gray2, gray3, gray4, gray5, gray6;
    public static int themeA1, themeA2, themeA3;
    public static int red1, red2, green1, green2, blue1, blue2, yellow1;

    public Style() {
        JSONObject colors = Pdu.dp.getJsonObject("c.style.color");
        try {
            // Every public static int field is a color keyed by its own name in c.style.color, so
            // a new field needs a matching key.
            for (Field field : Style.class.getFields()) {
                if (field.getType() == int.class) {
                    // A missing key or bad color text makes this throw during app start.
                    field.setInt(null, Color.parseColor(colors.getString(field.getName())));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Font size in sp for a size given in design pixels (750 px wide design).
     */
    public int fontsize(int size, boolean fixed) {
        // Design pixels are twice the sp size: 28 gives 14 sp.
        return size / 2;
    }

    /**
     * The loadable address of an icon that ships with the app.
     */
    public String icon(String name) {
        return "file:///android_asset/icons/" + name + ".png";
    }

    /**
     * An icon named in data: a full address stays as it is, a plain name or {icon.NAME} is a
     * shipped icon.
     */
    public String iconStr(String str) {
        // Empty, null, http and file addresses come back unchanged.
        if (TextUtils.isEmpty(str) || str.startsWith("http") || str.startsWith("file:")) {
            return str;
        }
        return icon(str.replaceAll("^\\{icon\\.(.*)\\}$", "$1"));
    }
}
