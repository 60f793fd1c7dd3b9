/*
 * Static logging entry points whose bodies are empty, so messages and throwables passed in are
 * discarded.
 */
package app.ui;

// Ads SDK logging: plain, logs nothing.
public class AdLogger {
    public static void logError(String message, Throwable t) {}
    public static void logWarning(String message) {}
    public static void logRemoteFailure() {}
    public static void logMessage(String message) {}
    public static void logException(String message, Throwable t) {}
    public static void debug(String message) {}
}
