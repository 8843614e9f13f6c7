// Part of the server replacement (stand-in for the app's server, which can't be had here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Actions of the app's exer screens, computed from the store's "exer" tables: chapters (practice
 * questions by chapter no), exams (by exam no) and notes (by question id).
 */
class ExerActions {

    static JSONObject handle(Server s, String unitKey, String action, JSONObject param) {
        if ("exam_doexam".equals(unitKey) && "construct".equals(action)) {
            return exam(s, param.getString("no"));
        }
        if (!"exer_doexercise".equals(unitKey)) {
            return null;
        }
        switch (action) {
            case "construct":
                return practice(s, param.getString("qvid"));
            case "get_notes":
                return Server.ok(notes(s, param.getString("q_id"), param.getIntValue("limit")));
            case "submit_praise":
                return praise(s, param.getString("q_id"), param.getString("n_id"));
            case "submit_note":
                return writeNote(s, param.getString("q_id"), param.getString("c"));
            default:
                return null;
        }
    }

    /** The exer table of the store: "chapters", "exams" or "notes". */
    private static JSONObject table(Server s, String name) {
        return s.store().getJSONObject("exer").getJSONObject(name);
    }

    private static JSONObject page(int type, String title, String desc) {
        JSONObject item = new JSONObject();
        item.put("type", type);
        item.put("title", title);
        item.put("desc", desc);
        return wrap(item);
    }

    private static JSONObject wrap(JSONObject item) {
        JSONObject page = new JSONObject();
        page.put("uiList", new JSONArray().fluentAdd(item));
        return page;
    }

    /**
     * The practice pages of a chapter: cover, then per group its cover and its questions (each
     * with its number and notes), then the summary.
     */
    private static JSONObject practice(Server s, String qvid) {
        JSONObject chapter = table(s, "chapters").getJSONObject(qvid);
        if (chapter == null) {
            return Server.fail("没有这一章的题目");
        }
        JSONArray groups = chapter.getJSONArray("groups");
        int total = 0;
        for (int i = 0; i < groups.size(); i++) {
            total += groups.getJSONObject(i).getJSONArray("questions").size();
        }
        JSONArray ui = new JSONArray();
        ui.add(page(1, chapter.getString("title"), "共 " + total + " 题"));
        int index = 0;
        for (int i = 0; i < groups.size(); i++) {
            JSONObject group = groups.getJSONObject(i);
            ui.add(page(2, group.getString("title"), group.getString("desc")));
            JSONArray questions = group.getJSONArray("questions");
            for (int j = 0; j < questions.size(); j++) {
                JSONObject q = (JSONObject) questions.getJSONObject(j).clone();
                q.put("type", 3);
                q.put("qid", q.remove("id"));
                q.put("index", index++);
                q.put("notes", notes(s, q.getString("qid"), 2));
                ui.add(wrap(q));
            }
        }
        ui.add(page(4, null, null));
        JSONObject d = new JSONObject();
        d.put("ui", ui);
        return s.construct("exer_doexercise", d);
    }

    /** The exam's facts as its cover shows them. */
    private static JSONObject exam(Server s, String no) {
        JSONObject exam = table(s, "exams").getJSONObject(no);
        if (exam == null) {
            return Server.fail("没有这场考试");
        }
        JSONObject d = new JSONObject();
        d.put("exam", exam);
        return s.construct("exam_doexam", d);
    }

    /**
     * A question's notes: the user's own ("self"; without an id when not written yet) and the
     * others' (the first limit of them when limit &gt; 0).
     */
    private static JSONObject notes(Server s, String qId, int limit) {
        JSONObject self = new JSONObject();
        self.put("isSelf", true);
        JSONArray others = new JSONArray();
        JSONArray list = table(s, "notes").getJSONArray(qId);
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject note = list.getJSONObject(i);
            if (note.getBooleanValue("isSelf")) {
                self = note;
            } else if (limit <= 0 || others.size() < limit) {
                others.add(note);
            }
        }
        JSONObject d = new JSONObject();
        d.put("self", self);
        d.put("others", others);
        return d;
    }

    private static JSONObject findNote(Server s, String qId, String nId) {
        JSONArray list = table(s, "notes").getJSONArray(qId);
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(nId)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** A like: the note's count goes up once per user; the reply has the count and the liked flag. */
    private static JSONObject praise(Server s, String qId, String nId) {
        JSONObject note = findNote(s, qId, nId);
        if (note == null) {
            return Server.fail("笔记不存在");
        }
        if (!note.getBooleanValue("upd")) {
            note.put("up", note.getIntValue("up") + 1);
            note.put("upd", true);
        }
        JSONObject d = new JSONObject();
        d.put("up", note.getIntValue("up"));
        d.put("upd", true);
        return Server.ok(d);
    }

    /** Writes the user's own note of the question (made on the first write, dated today). */
    private static JSONObject writeNote(Server s, String qId, String content) {
        if (content == null || content.isEmpty()) {
            return Server.fail("笔记内容不能为空");
        }
        JSONObject note = notes(s, qId, 0).getJSONObject("self");
        if (!note.containsKey("id")) {
            JSONObject user = s.p().getJSONObject("user");
            note = new JSONObject();
            note.put("id", "self_" + qId);
            note.put("n", user.getString("nickname"));
            note.put("p", user.getString("portrait"));
            note.put("up", 0);
            note.put("isSelf", true);
            JSONArray list = table(s, "notes").getJSONArray(qId);
            if (list == null) {
                list = new JSONArray();
                table(s, "notes").put(qId, list);
            }
            list.add(note);
        }
        note.put("c", content);
        note.put("d", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JSONObject d = new JSONObject();
        d.put("msg", "已保存");
        return Server.ok(d);
    }
}
