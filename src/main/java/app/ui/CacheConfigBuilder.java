/*
 * Collects a disk cache and interceptors that CacheConfig reads into a client.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class CacheConfigBuilder {
    public DiskCache cache;
    public final List<Interceptor> interceptors = new ArrayList<>();
}
