// Stand-in for the maker's Pdu framework (not to be had), written from the app's calls: the data
// pool (dp: "c" = the app config from assets/config/*.json, "p" = the user's data from the server)
// and the command runner (cmd) that opens units and widgets.
package cn.net.liantigou.pdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Pdu {

    public static final Dp dp = new Dp();
    public static final Cmd cmd = new Cmd();

    /** Loads the app config into c. */
    public static void start(Context context) {
        JSONObject c = new JSONObject();
        try {
            for (String name : context.getAssets().list("config")) {
                InputStream in = context.getAssets().open("config/" + name);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                in.close();
                Dp.merge(c, JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("app config", e);
        }
        dp.pool.clear();
        dp.pool.put("c", c);
        cmd.passive.clear();
    }

    public static class Dp {

        final JSONObject pool = new JSONObject();

        /** The value at the dotted path as text (JSON for objects and arrays), null when absent. */
        public String get(String path) {
            Object value = node(path);
            if (value == null) {
                return null;
            }
            return value instanceof String ? (String) value : JSON.toJSONString(value);
        }

        public JSONObject getJsonObject(String path) {
            Object value = node(path);
            return value instanceof JSONObject ? (JSONObject) value : null;
        }

        /** A text naming a path in the pool ("c.…" or "p.…") gives that value; any other text is returned as it is. */
        public String str(String expr) {
            if (expr != null && (expr.startsWith("c.") || expr.startsWith("p."))) {
                String value = get(expr);
                if (value != null) {
                    return value;
                }
            }
            return expr;
        }

        /** The JSON text with the node at the dotted path set to value; missing objects on the way are made. */
        public String updateNode(String json, String path, Object value) {
            JSONObject root = TextUtils.isEmpty(json) ? new JSONObject() : JSON.parseObject(json);
            JSONObject node = root;
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (next instanceof String && ((String) next).startsWith("{")) {
                    next = JSON.parseObject((String) next);
                    node.put(keys[i], next);
                }
                if (!(next instanceof JSONObject)) {
                    next = new JSONObject();
                    node.put(keys[i], next);
                }
                node = (JSONObject) next;
            }
            node.put(keys[keys.length - 1], value);
            return root.toJSONString();
        }

        /** Deep-merges a patch (such as a server reply's dp) into the pool. */
        public synchronized void merge(JSONObject patch) {
            merge(pool, patch);
        }

        private Object node(String path) {
            Object node = pool;
            for (String key : path.split("\\.")) {
                if (node instanceof JSONObject) {
                    node = ((JSONObject) node).get(key);
                } else if (node instanceof JSONArray && key.matches("\\d+") && Integer.parseInt(key) < ((JSONArray) node).size()) {
                    node = ((JSONArray) node).get(Integer.parseInt(key));
                } else {
                    return null;
                }
            }
            return node;
        }

        static void merge(JSONObject into, JSONObject patch) {
            for (String key : patch.keySet()) {
                Object value = patch.get(key);
                if (value instanceof JSONObject && into.get(key) instanceof JSONObject) {
                    merge(into.getJSONObject(key), (JSONObject) value);
                } else {
                    into.put(key, value);
                }
            }
        }
    }

    public static class Cmd {

        /** Commands that server replies queued for the page to run (BaseActivity.passivecmd). */
        public final JSONArray passive = new JSONArray();

        public void run(Context context, String cmdType, String param) {
            if (cmdType == null) {
                return;
            }
            JSONObject p = TextUtils.isEmpty(param) ? new JSONObject() : JSON.parseObject(param);
            Activity activity = context instanceof Activity ? (Activity) context : null;
            switch (cmdType) {
                case "openUnit":
                    openUnit(context, p);
                    break;
                case "closeUnit":
                    if (p.containsKey("resultCode")) {
                        activity.setResult(p.getIntValue("resultCode"));
                    }
                    activity.finish();
                    break;
                case "openWidget":
                    JSONObject options = p.getJSONObject("options");
                    if ("share_page".equals(p.getString("widget"))) {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_SUBJECT, options.getString("title"));
                        send.putExtra(Intent.EXTRA_TEXT, options.getString("title") + " " + options.getString("shareUrl"));
                        context.startActivity(Intent.createChooser(send, options.getString("title")));
                    } else if ("alert".equals(p.getString("widget"))) {
                        Toast.makeText(context, options.getString("text"), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "callMethod":
                    try {
                        activity.getClass().getMethod(p.getString("method"), Activity.class).invoke(activity, activity);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                case "openUrl":
                    // The options' constructParam (the tapped row's id, open, try) goes on as the query.
                    Uri.Builder url = Uri.parse(p.getString("url")).buildUpon();
                    JSONObject query = (JSONObject) JSONPath.eval(p, "$.options.constructParam");
                    if (query != null) {
                        for (String key : query.keySet()) {
                            url.appendQueryParameter(key, query.getString(key));
                        }
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, url.build()));
                    break;
                default:
                    break;
            }
        }

        /** Creates the unit named by unitKey (units/&lt;key&gt;/&lt;Key&gt;), gives it its constructParam and opens it. */
        private void openUnit(Context context, JSONObject p) {
            String key = p.getString("unitKey");
            Object options = p.get("options");
            JSONObject optionsJson = options instanceof String ? JSON.parseObject((String) options) : (JSONObject) options;
            try {
                Class<?> unitClass = Class.forName(context.getPackageName() + ".units." + key + "."
                        + Character.toUpperCase(key.charAt(0)) + key.substring(1));
                Object unit = unitClass.newInstance();
                Object constructParam = optionsJson == null ? null : optionsJson.get("constructParam");
                if (constructParam != null) {
                    unitClass.getField("constructParam").set(unit, constructParam instanceof String ? constructParam : JSON.toJSONString(constructParam));
                }
                unitClass.getMethod("open", String.class, Activity.class)
                        .invoke(unit, optionsJson == null ? null : optionsJson.toJSONString(), (Activity) context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("openUnit " + key, e);
            }
        }
    }
}
