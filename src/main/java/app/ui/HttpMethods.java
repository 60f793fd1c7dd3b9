/*
 * Decides whether an HTTP method may carry a request body.
 */
package app.ui;

public final class HttpMethods {
    public static boolean permitsBody(String method) {
        // Matching is case-sensitive: "POST" gives true, "HEAD" gives false, and a lowercase "get"
        // gives true.
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
