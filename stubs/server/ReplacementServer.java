// Replacement for the app's update and brother-list server, which cannot be had: a small JDK HTTP server that
// answers the two paths the app's API client asks (see ApiClient), computing each answer from the request and
// its own data files (data/releases.json, data/brothers.json). Start: see README ("The replacement server").
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ReplacementServer {
    /**
     * Both data files are re-read on every request, so edits to them take effect on the next call
     * without a restart.
     */
    private final File dataDir;

    private ReplacementServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Serves on 127.0.0.1:port (0 picks a free port); the address the app needs is "127.0.0.1:" + getAddress().getPort(). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        ReplacementServer handler = new ReplacementServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Contexts match by path prefix, so the query is parsed for each exchange. If reading,
        // parsing or number conversion throws, the handler exits before answer() runs and no JSON
        // body is sent.
        server.createContext("/update/check", ex -> handler.answer(ex, handler.checkUpdate(query(ex))));
        server.createContext("/alliance/brothers", ex -> handler.answer(ex, handler.brothers(query(ex))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        // The default port is 8088 and the default data folder is resolved against the working
        // directory; a non-numeric first argument throws NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(port, data);
        // main returns at once, and the server keeps answering on its own thread until the process
        // is stopped.
        System.out.println("Replacement server on 127.0.0.1:" + server.getAddress().getPort() + " with data from " + data);
    }

    /**
     * The newest release of the caller's package. When none is above the caller's version code, the app takes it
     * as up to date; where the data holds no release of the package, the answer is the caller's own package and
     * version code.
     */
    JSONObject checkUpdate(Map<String, String> q) throws IOException {
        // If packageName is missing, pkg is null, no release matches, and the fallback echoing the
        // query is returned.
        String pkg = q.get("packageName");
        JSONObject best = new JSONObject();
        best.put("packageName", pkg);
        // A missing versionCode counts as 0; a non-numeric one throws.
        best.put("versionCode", Integer.parseInt(q.getOrDefault("versionCode", "0")));
        // found lets the first matching release replace the fallback even when it is lower than
        // the caller's code. Worked case: the caller sends 5 and the file holds releases 3 then 4;
        // 3 is taken, then 4 > 3 wins, and the app sees 4 <= 5 as up to date.
        boolean found = false;
        for (Object o : read("releases.json").getJSONArray("releases")) {
            JSONObject release = (JSONObject) o;
            // Every release needs packageName, or equals is called on null. A missing versionCode
            // reads as 0, and on equal codes the strict > keeps the first one listed.
            if (release.getString("packageName").equals(pkg) && (!found || release.getIntValue("versionCode") > best.getIntValue("versionCode"))) {
                best = release;
                found = true;
            }
        }
        return best;
    }

    /** The brother apps other than the caller, with the header. */
    JSONObject brothers(Map<String, String> q) throws IOException {
        JSONObject all = read("brothers.json");
        JSONArray others = new JSONArray();
        for (Object o : all.getJSONArray("apps")) {
            // The match is exact and case-sensitive. When the query has no packageName, every app
            // is returned.
            if (!((JSONObject) o).getString("packageName").equals(q.get("packageName"))) {
                others.add(o);
            }
        }
        JSONObject data = new JSONObject();
        data.put("header", all.getString("header"));
        data.put("allianceArray", others);
        JSONObject result = new JSONObject();
        // This envelope is always success; checkUpdate's answer is a bare release object with no
        // envelope.
        result.put("code", 0);
        result.put("message", "ok");
        result.put("data", data);
        return result;
    }

    private JSONObject read(String name) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        // The raw query is split first and each piece decoded afterwards, so encoded separators
        // stay inside values: "packageName=a%26b&versionCode=7" gives packageName "a&b" and
        // versionCode "7".
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pieces with no '=' or an empty name are skipped. A repeated name keeps its last
                // value, and '+' decodes to a space.
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private void answer(HttpExchange ex, JSONObject body) throws IOException {
        // The bytes are built first so that sendResponseHeaders gets the exact length; the status
        // is always 200.
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        // Closing the body stream completes the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
