// Part of the server replacement (stand-in for the app's server, which can't be had here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

/** Actions of the app's main screens, computed from the store. */
class MainActions {

    static JSONObject handle(Server s, String unitKey, String action, JSONObject param) {
        switch (action) {
            case "get_news_tags":
                JSONArray tags = table(s, "news", "tags");
                // None is a failure the app shows.
                return tags.isEmpty() ? Server.fail("暂无资讯") : Server.ok(new JSONObject().fluentPut("data", tags));
            case "get_news_list":
                return rows(s, "news", "list", "tag_id", param.getString("tag_id"));
            case "get_course_list":
                return rows(s, "course_center", "courses", "key", param.getString("keys"));
            default:
                return null;
        }
    }

    /** The rows of a store table whose field is among the comma-separated values; no values = all. */
    private static JSONObject rows(Server s, String area, String name, String field, String values) {
        JSONArray list = new JSONArray();
        List<String> wanted = values == null || values.isEmpty() ? null : Arrays.asList(values.split(","));
        for (Object o : table(s, area, name)) {
            if (wanted == null || wanted.contains(((JSONObject) o).getString(field))) list.add(o);
        }
        return Server.ok(new JSONObject().fluentPut("data", list));
    }

    private static JSONArray table(Server s, String area, String name) {
        JSONObject tables = s.store().getJSONObject(area);
        JSONArray table = tables == null ? null : tables.getJSONArray(name);
        return table == null ? new JSONArray() : table;
    }
}
