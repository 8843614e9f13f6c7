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
                return newsTags(s);
            case "get_news_list":
                return newsList(s, param.getString("tag_id"));
            case "get_course_list":
                return courseList(s, param.getString("keys"));
            default:
                return null;
        }
    }

    /** The news tags (store news.tags); none is a failure the app shows. */
    private static JSONObject newsTags(Server s) {
        JSONArray tags = table(s, "news", "tags");
        if (tags.isEmpty()) return Server.fail("暂无资讯");
        JSONObject d = new JSONObject();
        d.put("data", tags);
        return Server.ok(d);
    }

    /** The news of one tag (store news.list, each with its tag_id). */
    private static JSONObject newsList(Server s, String tagId) {
        JSONArray list = new JSONArray();
        for (Object o : table(s, "news", "list")) {
            if (((JSONObject) o).getString("tag_id").equals(tagId)) list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("data", list);
        return Server.ok(d);
    }

    /** The course center's courses (store course_center.courses) whose key is among the comma-separated keys; no keys = all. */
    private static JSONObject courseList(Server s, String keys) {
        JSONArray list = new JSONArray();
        List<String> wanted = keys == null || keys.isEmpty() ? null : Arrays.asList(keys.split(","));
        for (Object o : table(s, "course_center", "courses")) {
            if (wanted == null || wanted.contains(((JSONObject) o).getString("key"))) list.add(o);
        }
        JSONObject d = new JSONObject();
        d.put("data", list);
        return Server.ok(d);
    }

    private static JSONArray table(Server s, String area, String name) {
        JSONObject tables = s.store().getJSONObject(area);
        JSONArray table = tables == null ? null : tables.getJSONArray(name);
        return table == null ? new JSONArray() : table;
    }
}
