// Part of the server replacement (stand-in for the app's server, which can't be had here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Actions of the app's account screens, computed from the store. Sign-in is a plain stand-in:
 * users are kept in account.users by phone; no SMS can be sent from here, so "send_code" sends
 * nothing and its reply tells the fixed code of the store (account.sms_code).
 */
class AccountActions {

    static JSONObject handle(Server s, String unitKey, String action, JSONObject param) {
        if ("save_address".equals(action)) {
            return saveAddress(s, param);
        }
        String key = unitKey + "." + action;
        if (!key.matches("user_(reg|findpassword|feedback|subject|area)\\..*")) {
            return null;
        }
        JSONObject account = s.store().getJSONObject("account");
        JSONObject user = s.p().getJSONObject("user");
        JSONObject users = account.getJSONObject("users");
        String phone = param.getString("phone");
        String code = account.getString("sms_code");
        switch (key) {
            case "user_reg.send_code":
            case "user_findpassword.send_code":
                return Server.ok(msg("本服务不能发送短信，验证码为 " + code));
            case "user_reg.register":
                if (users.containsKey(phone)) {
                    return Server.fail("该手机号已注册");
                }
                if (!code.equals(param.getString("code"))) {
                    return Server.fail("验证码错误");
                }
                JSONObject newUser = new JSONObject();
                newUser.put("nickname", param.getString("nickname"));
                newUser.put("password", param.getString("password"));
                users.put(phone, newUser);
                user.put("nickname", param.getString("nickname"));
                user.put("mobile", phone);
                return s.withP(Server.ok(msg("注册成功")));
            case "user_findpassword.find_password":
                if (!users.containsKey(phone)) {
                    return Server.fail("该手机号未注册");
                }
                if (!code.equals(param.getString("code"))) {
                    return Server.fail("验证码错误");
                }
                users.getJSONObject(phone).put("password", param.getString("password"));
                return Server.ok(msg("密码已重置"));
            case "user_feedback.submit":
                account.getJSONArray("feedback").add(param);
                return Server.ok(msg("感谢您的反馈"));
            case "user_subject.construct":
                return s.construct(unitKey, subjects(s, account, user.getString("subjectgroup")));
            case "user_subject.submit":
                return submitSubject(s, account, user, param);
            case "user_area.submit":
                return submitArea(s, user, param.getString("area"));
            default:
                return null;
        }
    }

    /** The exam's subjects and extra fields (account.subjects.&lt;exam&gt;) with the exam's key and name. */
    private static JSONObject subjects(Server s, JSONObject account, String groupKey) {
        JSONObject d = new JSONObject();
        JSONObject subjects = account.getJSONObject("subjects").getJSONObject(groupKey);
        d.put("subject", subjects != null ? subjects.getJSONArray("subject") : new JSONArray());
        d.put("subject_extend", subjects != null ? subjects.getJSONArray("subject_extend") : new JSONArray());
        for (Object group : s.p().getJSONObject("subjectgroup").getJSONArray("subjectgroup")) {
            for (Object exam : ((JSONObject) group).getJSONArray("child")) {
                if (groupKey.equals(((JSONObject) exam).getString("key"))) {
                    d.put("subjectgroup", exam);
                }
            }
        }
        return d;
    }

    /**
     * Sets the user's exam, subject and extra field options. A subject not among the exam's
     * leaves the user with a blank subject.
     */
    private static JSONObject submitSubject(Server s, JSONObject account, JSONObject user, JSONObject param) {
        String groupKey = param.getString("subjectgroup");
        user.put("subjectgroup", groupKey);
        JSONObject subject = new JSONObject();
        subject.put("key", "");
        subject.put("name", "");
        JSONArray list = subjects(s, account, groupKey).getJSONArray("subject");
        for (int i = 0; i < list.size(); i++) {
            JSONObject one = list.getJSONObject(i);
            JSONArray all = new JSONArray();
            all.add(one);
            if (one.getJSONArray("child") != null) {
                all.addAll(one.getJSONArray("child"));
            }
            for (Object o : all) {
                if (((JSONObject) o).getString("key").equals(param.getString("subejct"))) {
                    subject.put("key", ((JSONObject) o).getString("key"));
                    subject.put("name", ((JSONObject) o).getString("name"));
                }
            }
        }
        user.put("subject", subject);
        JSONArray extend = new JSONArray();
        for (Object key : param.getJSONArray("subejct_extend")) {
            if (key != null) {
                extend.add(key);
            }
        }
        user.getJSONObject("setting").put("subject_extend", extend);
        return s.withP(Server.ok(msg("已保存")));
    }

    /** Sets the user's area: a region of the area list (units.user_area) or an area of its groups. */
    private static JSONObject submitArea(Server s, JSONObject user, String key) {
        JSONArray regions = s.store().getJSONObject("units").getJSONObject("user_area")
                .getJSONObject("data").getJSONArray("area_list");
        JSONArray all = new JSONArray();
        for (int i = 0; i < regions.size(); i++) {
            all.add(regions.getJSONObject(i));
            for (Object group : regions.getJSONObject(i).getJSONArray("groups")) {
                all.addAll(((JSONObject) group).getJSONArray("areas"));
            }
        }
        for (Object o : all) {
            JSONObject area = (JSONObject) o;
            if (area.getString("key").equals(key)) {
                JSONObject chosen = new JSONObject();
                chosen.put("key", key);
                chosen.put("label", area.getString("label"));
                user.put("area", chosen);
                return s.withP(Server.ok(msg("地区已切换为" + area.getString("label"))));
            }
        }
        return Server.fail("没有这个地区");
    }

    /** Replaces the user's address (p.address) equal to param.old by param.address. */
    private static JSONObject saveAddress(Server s, JSONObject param) {
        JSONArray addresses = s.p().getJSONArray("address");
        int index = addresses.indexOf(param.getJSONObject("old"));
        if (index < 0) {
            return Server.fail("地址不存在");
        }
        addresses.set(index, param.getJSONObject("address"));
        return s.withP(Server.ok(msg("地址已保存")));
    }

    private static JSONObject msg(String text) {
        JSONObject d = new JSONObject();
        d.put("msg", text);
        return d;
    }
}
