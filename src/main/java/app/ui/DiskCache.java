/*
 * Creates one OkHttp Cache at construction and exposes it through the final cache field.
 */
package app.ui;

import java.io.File;

import okhttp3.Cache;

// The HTTP response cache in a folder, up to maxSize bytes.
public class DiskCache {
    public final Cache cache;

    public DiskCache(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
