// Stand-in for the maker's Pdu framework (not to be had): one request to the app's server. It posts
// {unitKey, action, param} over HTTP off the main thread to the address set in the app config
// (c.setting.server), merges the reply's "dp" patch into the data pool and answers on the main thread.
package cn.net.liantigou.pdu.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.net.liantigou.pdu.Pdu;

public class Api {

    private final String unitKey;
    private final String action;
    private final String param;
    private final ApiCallBack callBack;

    public Api(String unitKey, String action, String param, ApiCallBack callBack) {
        this.unitKey = unitKey;
        this.action = action;
        this.param = param;
        this.callBack = callBack;
    }

    public Api(String unitKey, String action, String param, ApiCallBack callBack, Activity activity) {
        this(unitKey, action, param, callBack);
    }

    public void request() {
        final JSONObject body = new JSONObject();
        body.put("unitKey", unitKey);
        body.put("action", action);
        body.put("param", param == null || param.isEmpty() ? new JSONObject() : JSON.parse(param));
        final String server = Pdu.dp.get("c.setting.server");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(server + "/api").openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = conn.getResponseCode();
                    if (code != 200) {
                        throw new Exception("HTTP " + code);
                    }
                    reply = read(conn.getInputStream());
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError("网络错误: " + e.getMessage());
                        }
                    });
                    return;
                }
                final String result = reply;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject replyJson = JSON.parseObject(result);
                        JSONObject dp = replyJson.getJSONObject("dp");
                        if (dp != null) {
                            Pdu.dp.merge(dp);
                        }
                        JSONArray passive = replyJson.getJSONArray("passivecmd");
                        if (passive != null) {
                            Pdu.cmd.passive.addAll(passive);
                        }
                        callBack.onResponse(result, dp != null);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        in.close();
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
