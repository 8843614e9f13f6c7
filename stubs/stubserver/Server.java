// Server replacement: stands in for the app's own server, which can't be had here. A small HTTP
// server on 127.0.0.1 (the JDK's com.sun.net.httpserver) whose state is one JSON store, read from
// the data files given at start and held in memory. Every reply is computed from the store.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Server {

    private final JSONObject store = new JSONObject();
    private HttpServer http;

    /** Starts on 127.0.0.1:port (0 picks a free port) with the deep merge of the data files. */
    public static Server start(int port, File... dataFiles) throws IOException {
        Server server = new Server();
        for (File file : dataFiles) {
            merge(server.store, JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/api", exchange -> {
            byte[] out;
            try {
                JSONObject req = JSON.parseObject(read(exchange.getRequestBody()));
                JSONObject param = req.get("param") instanceof JSONObject ? req.getJSONObject("param") : new JSONObject();
                out = server.handle(req.getString("unitKey"), req.getString("action"), param).toJSONString().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
            } catch (RuntimeException e) {
                out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, out.length);
            }
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.http.start();
        return server;
    }

    /** java stubserver.Server PORT DATAFILE... */
    public static void main(String[] args) throws IOException {
        File[] files = new File[args.length - 1];
        for (int i = 1; i < args.length; i++) files[i - 1] = new File(args[i]);
        Server server = start(Integer.parseInt(args[0]), files);
        System.out.println("server on 127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public JSONObject store() {
        return store;
    }

    synchronized JSONObject handle(String unitKey, String action, JSONObject param) {
        JSONObject reply = MainActions.handle(this, unitKey, action, param);
        if (reply == null) reply = StudyActions.handle(this, unitKey, action, param);
        if (reply == null) reply = ExerActions.handle(this, unitKey, action, param);
        if (reply == null) reply = AccountActions.handle(this, unitKey, action, param);
        if (reply == null) reply = MoneyActions.handle(this, unitKey, action, param);
        if (reply == null && "construct".equals(action)) reply = construct(unitKey, new JSONObject());
        return reply != null ? reply : fail("unknown action " + action);
    }

    /** The unit's data from the store, with the user's data and the given server data. */
    JSONObject construct(String unitKey, JSONObject d) {
        JSONObject reply = withP(ok(d));
        JSONObject units = store.getJSONObject("units");
        reply.put("unit", units == null ? null : units.getJSONObject(unitKey));
        return reply;
    }

    JSONObject p() {
        JSONObject p = store.getJSONObject("p");
        if (p == null) {
            p = new JSONObject();
            store.put("p", p);
        }
        return p;
    }

    static JSONObject ok(JSONObject d) {
        return reply(true, d);
    }

    static JSONObject fail(String msg) {
        JSONObject d = new JSONObject();
        d.put("msg", msg);
        return reply(false, d);
    }

    private static JSONObject reply(boolean s, JSONObject d) {
        JSONObject rt = new JSONObject();
        rt.put("s", s);
        rt.put("d", d);
        JSONObject reply = new JSONObject();
        reply.put("rt", rt);
        return reply;
    }

    /** Adds the user's data as the reply's dp patch, so the app's pool follows the store. */
    JSONObject withP(JSONObject reply) {
        JSONObject dp = new JSONObject();
        dp.put("p", p());
        reply.put("dp", dp);
        return reply;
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

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
