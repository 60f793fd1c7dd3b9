/*
 * Creates one shared ApiClient per process and builds the cache configuration it uses.
 * buildCacheConfig reads the optional net section of the about config and fills in defaults for
 * the cache file name, cache size and user agent. It appends a suffix listing the user's excluded
 * packages and combines a disk cache with a user-agent interceptor. getInstance calls it only when
 * it first creates the client under a class lock, adds a header interceptor and picks https or
 * http from a stored flag.
 */
package app.ui;

import android.text.TextUtils;

import cn.trinea.developer.options.R;

import java.io.File;

public abstract class ApiClientFactory {

    /**
     * Volatile so the unlocked null check in getInstance never sees a client that another thread
     * has only partly published.
     */
    public static volatile ApiClient instance;

    public static CacheConfig buildCacheConfig(android.content.Context context) {
        AboutConfig aboutConfig = AboutConfigProvider.from(context).getConfig();
        AboutConfig.NetConfig netConfig = aboutConfig == null ? null : aboutConfig.net;

        String cacheFileName = netConfig == null ? null : netConfig.cacheFileName;
        // A missing net section gives -1, so the size check below falls back to the default.
        long cacheSize = netConfig == null ? -1 : netConfig.cacheSize;
        String ua = netConfig == null ? null : netConfig.ua;
        String customUaSuffix = netConfig == null ? null : TextHelper.expandUserAgentTemplate(context, netConfig.uaSuffix, context.getString(R.string.app_name_ua));
        long outLineMaxStale = netConfig == null ? -1 : netConfig.outLineMaxStale;

        if (TextUtils.isEmpty(cacheFileName)) {
            cacheFileName = "kkcache";
        }
        if (cacheSize < 0) {
            // The default size is 10,000,000 bytes.
            cacheSize = 10 * 1000 * 1000;
        }
        if (TextUtils.isEmpty(ua)) {
            try {
                ua = TextHelper.userAgent(context);
            } catch (Exception e) {
                // ignore
            }
        }

        UserInfo userInfo = UserInfoProvider.getInstance(context);
        if (userInfo == null) {
            userInfo = new UserInfo(false);
        }

        // For example, ua "X", suffix "S" and excluded packages ["a","b"] give "XS it/a,b". With
        // no suffix, the " it/..." part is left out entirely.
        ua = (ua == null ? "" : ua) + (customUaSuffix == null ? "" : (customUaSuffix + " it/" + (userInfo.excludedPackages == null ? "" : TextUtils.join(",", userInfo.excludedPackages))));
        DiskCache diskCache = new DiskCache(new File(context.getCacheDir(), cacheFileName), cacheSize);
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(outLineMaxStale, context, ua);
        CacheConfigBuilder builder = new CacheConfigBuilder();
        builder.cache = diskCache;
        builder.interceptors.add(userAgentInterceptor);
        return new CacheConfig(builder);
    }

    public static ApiClient getInstance(android.content.Context context) {
        if (instance == null) {
            synchronized (ApiClientFactory.class) {
                // This second check under the lock stops two threads that both passed the first
                // check from building two clients.
                if (instance == null) {
                    ArrayReducer builder = new ArrayReducer(7);
                    builder.setBaseUrl((SystemInfoHelper.getBoolean(context, "config_https", true) ? "https://" : "http://") + "app.devtools.example/");
                    builder.cacheConfig = buildCacheConfig(context);
                    HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                    builder.interceptors.add(headerInterceptor);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
