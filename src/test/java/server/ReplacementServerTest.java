/*
 * Writes a release list and a brothers list into a fresh temporary folder, starts
 * ReplacementServer on port 0 so the system picks a free port, and builds the base URL from the
 * port it bound. Each check fetches one JSON reply through get, and the finally block stops the
 * server even when an assertion fails.
 */
package server;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The replacement server's choices, over plain HTTP, on data made here. */
public class ReplacementServerTest {
    @Test
    public void choosesNewestReleaseAndOtherBrothers() throws Exception {
        File dir = Files.createTempDirectory("server-data").toFile();
        // Package a lists codes 2, 5 and 4 out of order, so the newest must be found by comparing
        // codes; only the code-5 entry carries a version string, which shows which release came
        // back.
        Files.writeString(new File(dir, "releases.json").toPath(), "{\"releases\":[{\"packageName\":\"a\",\"versionCode\":2},"
                + "{\"packageName\":\"a\",\"versionCode\":5,\"version\":\"5.0\"},{\"packageName\":\"a\",\"versionCode\":4},"
                + "{\"packageName\":\"b\",\"versionCode\":9}]}");
        Files.writeString(new File(dir, "brothers.json").toPath(), "{\"header\":\"H\",\"apps\":[{\"packageName\":\"a\"},"
                + "{\"packageName\":\"b\"},{\"packageName\":\"c\"}]}");
        HttpServer server = ReplacementServer.start(0, dir);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("5.0", get(base + "/update/check?packageName=a&versionCode=1").getString("version"));
            assertEquals(5, get(base + "/update/check?packageName=a&versionCode=4").getIntValue("versionCode"));
            // Nothing newer: the newest release of the package, else the caller's own package and version code.
            assertEquals("5.0", get(base + "/update/check?packageName=a&versionCode=6").getString("version"));
            JSONObject own = get(base + "/update/check?packageName=c&versionCode=3");
            assertEquals("c", own.getString("packageName"));
            assertEquals(3, own.getIntValue("versionCode"));
            JSONObject brothers = get(base + "/alliance/brothers?packageName=b&deviceInfo=x&signature=y");
            assertEquals(0, brothers.getIntValue("code"));
            assertEquals("H", brothers.getJSONObject("data").getString("header"));
            // b, the asking package, is dropped, and a and c keep their file order; the text
            // comparison also fixes the key order and spacing of the serialized array.
            assertEquals("[{\"packageName\":\"a\"},{\"packageName\":\"c\"}]", brothers.getJSONObject("data").getString("allianceArray"));
        } finally {
            server.stop(0);
        }
    }

    private static JSONObject get(String url) throws Exception {
        // An HTTP error status makes openStream throw, which fails the test; the body is read
        // whole as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
