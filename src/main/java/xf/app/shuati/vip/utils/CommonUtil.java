/*
 * Static helpers shared by pages: command param JSON, tinted icon loading, a Wi-Fi check, reads of
 * the user's stored state from Pdu.dp paths, share links and detaching views. Stored state is read
 * through JsonUtil. Values that are missing or not valid JSON therefore give null, false or an
 * empty list, depending on the helper.
 */
package xf.app.shuati.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.model.SubjectBean;

/**
 * 通用工具。
 */
public class CommonUtil {

    /**
     * The param of an openUnit command: {unitKey, action, options}; options may be JSON text.
     */
    public static String genClickEventJson(String unitKey, Object options, String action) {
        JSONObject param = new JSONObject();
        param.put("unitKey", unitKey);
        param.put("action", action);
        // A String options is parsed so it nests as JSON rather than as a quoted string; for
        // example, the text {"a":1} becomes the object {"a":1}. Parse errors from JSON.parse are
        // not caught here.
        param.put("options", options instanceof String ? JSON.parse((String) options) : options);
        return param.toJSONString();
    }

    /**
     * Loads an icon into the view, tinted with the colour.
     */
    public static void bindImgWithColor(String url, final int color, final ImageView imageView) {
        // An empty or null url leaves the view's current image untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Glide is given the application context, so the request follows the app rather than this
        // view's activity. With a SimpleTarget, the tinted bitmap is applied only once it arrives.
        Glide.with(SkbApp.getmContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageDrawable(DrawableUtil.tintDrawable(DrawableUtil.bitmap2drawable(resource), color));
                    }
                });
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as not Wi-Fi.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The user's current subject (p.user.subject), null when none is chosen.
     */
    public static SubjectBean getSubject() {
        return JsonUtil.toJSONObject(Pdu.dp.getJsonObject("p.user.subject"), SubjectBean.class);
    }

    /**
     * Whether the user owns the goods: p.virtual_goods.&lt;type&gt; lists the numbers owned.
     */
    public static boolean checkVirtualGoods(String type, String no) {
        JSONArray owned = JsonUtil.toJSONArray(Pdu.dp.get("p.virtual_goods." + type));
        // Entries are compared with no as given, so a stored number 5 does not match the string
        // "5". A null type still builds the path "p.virtual_goods.null".
        return owned != null && no != null && owned.contains(no);
    }

    /**
     * The user's progress per chapter of a question set (p.question_set.&lt;no&gt;.arrange).
     */
    public static List<QVArrangeBean> getQVArrangeList(String no) {
        List<QVArrangeBean> list = JsonUtil.toJSONArray(Pdu.dp.get("p.question_set." + no + ".arrange"), QVArrangeBean.class);
        // Never returns null: missing or invalid data gives an empty list.
        return list != null ? list : new ArrayList<QVArrangeBean>();
    }

    public static String spellShareUrl(Context context, String url, String no) {
        // Joins with "&" when the url already has a query: "a?x=1" with no "7" gives "a?x=1&no=7",
        // while "a" gives "a?no=7". context is not used.
        return url + (url.contains("?") ? "&" : "?") + "no=" + no;
    }

    public static void removewSelfFromParent(View view) {
        // Does nothing for a null view or one whose parent is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
