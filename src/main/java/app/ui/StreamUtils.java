/*
 * Closes a resource and swallows any exception from close; a null resource is skipped.
 */
package app.ui;

import java.io.Closeable;

public final class StreamUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
