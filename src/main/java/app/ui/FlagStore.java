/*
 * Static state shared by flag readers: the provider uri, an invalidation flag, the string cache
 * with its version token, and per-type caches for booleans, ints, longs and floats.
 */
package app.ui;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Cache of string flags read from the flag content provider; a new version object drops late writes.
public final class FlagStore {
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static HashMap cache;
    public static Object cacheVersion;
    public static final HashMap booleanCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap floatCache = new HashMap();

    /**
     * Writes only while the caller's token is still cacheVersion. Example: a read that began with
     * token A, after cacheVersion has become B, stores nothing.
     */
    public static synchronized void putCached(Object version, String key, String value) {
        if (version == cacheVersion) {
            cache.put(key, value);
        }
    }
}
