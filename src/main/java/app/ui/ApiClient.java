/*
 * Builds ApiCall objects for the two API interfaces: create returns lambdas that name query
 * parameters and call get, which assembles the URL and an OkHttp request. The base URL, client and
 * converter are fixed in the constructor and shared by every call.
 */
package app.ui;

import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

// The app's API client: GET requests on the base URL through OkHttp (paths in create below).
// The system property devtools.api.server (host:port) sends them to that server over plain http instead.
public class ApiClient {
    public final HttpUrl baseUrl;
    public final OkHttpClient client;
    public final HeaderInterceptor converter;

    /**
     * converters must not be null; its first HeaderInterceptor is used, else a new default one. A
     * null config gives a fresh OkHttpClient, and a malformed base URL or property value makes
     * HttpUrl.get throw.
     */
    public ApiClient(String baseUrl, CacheConfig config, List converters) {
        String local = System.getProperty("devtools.api.server");
        this.baseUrl = HttpUrl.get(local == null || local.isEmpty() ? baseUrl : "http://" + local + "/");
        this.client = config == null ? new OkHttpClient() : config.client;
        HeaderInterceptor c = new HeaderInterceptor();
        for (Object o : converters) {
            if (o instanceof HeaderInterceptor) {
                c = (HeaderInterceptor) o;
                break;
            }
        }
        this.converter = c;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        if (service == UpdateApi.class) {
            return (T) (UpdateApi) (pkg, versionCode, versionName, enabled, excluded, channel) -> get("update/check", ReleaseInfo.class,
                    "packageName", pkg, "versionCode", versionCode, "versionName", versionName, "enabled", enabled, "excluded", excluded, "channel", channel);
        }
        if (service == ApiService.class) {
            return (T) (ApiService) (pkg, deviceInfo, signature) -> get("alliance/brothers", new TypeReference<ApiResult<AllianceResponse>>() {}.getType(),
                    "packageName", pkg, "deviceInfo", deviceInfo, "signature", signature);
        }
        throw new IllegalArgumentException("Unknown API " + service);
    }

    // Query pairs name, value; a null value is left out.
    public ApiCall get(String path, Type type, Object... query) {
        HttpUrl.Builder url = baseUrl.newBuilder().addPathSegments(path);
        for (int i = 0; i < query.length; i += 2) {
            if (query[i + 1] != null) {
                url.addQueryParameter((String) query[i], String.valueOf(query[i + 1]));
            }
        }
        return new ApiCall(client.newCall(new Request.Builder().url(url.build()).build()), type, converter);
    }
}
