/*
 * Builds one OkHttpClient from a CacheConfigBuilder at construction: first the disk cache if one
 * is set, then each interceptor. Later changes to the builder don't reach the client.
 */
package app.ui;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

// The HTTP client that the builder's cache and interceptors describe.
public class CacheConfig {
    public final OkHttpClient client;

    public CacheConfig(CacheConfigBuilder builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        if (builder.cache != null) {
            b.cache(builder.cache.cache);
        }
        // These are added as application interceptors, and OkHttp runs them on each request in
        // this list order.
        for (Interceptor i : builder.interceptors) {
            b.addInterceptor(i);
        }
        client = b.build();
    }
}
