/*
 * Holds one shared zero-length byte array for reuse wherever an empty one is needed.
 */
package app.ui;

public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
