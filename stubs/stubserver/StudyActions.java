// Part of the server replacement (stand-in for the app's server, which can't be had here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Actions of the app's study screens, computed from the store. */
class StudyActions {

    static JSONObject handle(Server s, String unitKey, String action, JSONObject param) {
        switch (action) {
            case "reset_data":
                return "user_question_set".equals(unitKey) ? resetData(s, param.getString("qvid")) : null;
            case "get_live_list":
                // store.live.<course no> = {is_cache, live_data}
                if (!"user_course".equals(unitKey)) return null;
                JSONObject live = s.store().getJSONObject("live");
                JSONObject d = live == null ? null : live.getJSONObject(param.getString("no"));
                return d == null ? Server.fail("没有这门课程的直播") : Server.ok(d);
            default:
                return null;
        }
    }

    /**
     * Clears the user's progress (done, wrong, consolidate) of the chapter qvid in
     * p.question_set.*.arrange; a section's counts are also taken off its chapter's.
     */
    private static JSONObject resetData(Server s, String qvid) {
        JSONObject sets = s.p().getJSONObject("question_set");
        for (String no : sets.keySet()) {
            JSONArray arrange = sets.getJSONObject(no).getJSONArray("arrange");
            for (int i = 0; arrange != null && i < arrange.size(); i++) {
                JSONObject chapter = arrange.getJSONObject(i);
                if (qvid.equals(chapter.getString("no"))) {
                    clear(chapter, null);
                    return s.withP(ok());
                }
                JSONArray child = chapter.getJSONArray("child");
                for (int j = 0; child != null && j < child.size(); j++) {
                    if (qvid.equals(child.getJSONObject(j).getString("no"))) {
                        clear(child.getJSONObject(j), chapter);
                        return s.withP(ok());
                    }
                }
            }
        }
        return Server.fail("没有这一章");
    }

    private static void clear(JSONObject item, JSONObject chapter) {
        for (String key : new String[]{"done", "wrong", "consolidate"}) {
            if (chapter != null) chapter.put(key, chapter.getIntValue(key) - item.getIntValue(key));
            item.put(key, 0);
        }
    }

    private static JSONObject ok() {
        JSONObject d = new JSONObject();
        d.put("msg", "已清除做题记录");
        return Server.ok(d);
    }
}
