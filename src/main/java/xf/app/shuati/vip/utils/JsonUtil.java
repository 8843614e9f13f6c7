/*
 * Wraps fastjson so callers test for null instead of catching parse errors, and converts parsed
 * objects and arrays into Java types. getJsonData walks a dotted path through nested objects and
 * returns the leaf as text. Pages such as the wallet read all of their configuration this way.
 */
package xf.app.shuati.vip.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON 工具：解析失败或无数据时返回 null。
 */
public class JsonUtil {

    public static JSONObject toJSONObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // fastjson signals bad text with runtime exceptions, so this catch turns any of them
            // into null.
            return JSON.parseObject(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T toJSONObject(JSONObject jsonObject, Class<T> clazz) {
        return jsonObject == null ? null : jsonObject.toJavaObject(clazz);
    }

    public static <T> T toJSONObject(String json, Class<T> clazz) {
        return toJSONObject(toJSONObject(json), clazz);
    }

    public static JSONArray toJSONArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Same handling as for objects: text that is not a valid JSON array gives null.
            return JSON.parseArray(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> toJSONArray(String json, Class<T> clazz) {
        JSONArray array = toJSONArray(json);
        return array == null ? null : array.toJavaList(clazz);
    }

    /**
     * The value at a dotted path ("a.b.c") as text, JSON text for objects and arrays; null when the
     * object is null or the path is missing.
     */
    public static String getJsonData(JSONObject jsonObject, String path) {
        Object node = jsonObject;
        // Each step must land on a JSONObject. For "a.b" on {"a":[1]}, the second step finds an
        // array and returns null, so array indices cannot be addressed.
        for (String key : path.split("\\.")) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).get(key);
        }
        // A key that is present with JSON null and a key that is missing both give null.
        if (node == null) {
            return null;
        }
        // Non-string leaves are serialised: 12.5 becomes "12.5", true becomes "true", and nested
        // objects come back as JSON text.
        return node instanceof String ? (String) node : JSON.toJSONString(node);
    }
}
