/*
 * An OkHttp interceptor that rebuilds each outgoing request before handing it down the chain. A
 * non-empty user agent replaces any User-Agent header the request carried.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Sets the User-Agent; while offline, asks the cache for an answer up to outLineMaxStale seconds stale.
public class UserAgentInterceptor implements Interceptor {
    public final long outLineMaxStale;
    public final Context context;
    public final String userAgent;

    public UserAgentInterceptor(long outLineMaxStale, Context context, String userAgent) {
        this.outLineMaxStale = outLineMaxStale;
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder b = chain.request().newBuilder();
        if (!TextUtils.isEmpty(userAgent)) {
            b.header("User-Agent", userAgent);
        }
        // A value of 0 or less turns the offline rule off. With only-if-cached, OkHttp answers
        // from the cache, or with a 504 response when nothing suitable is cached, and never
        // touches the network.
        if (outLineMaxStale > 0 && !isOnline()) {
            // maxStale takes an int, so the long is clamped: 3,000,000,000 seconds becomes
            // 2,147,483,647.
            b.cacheControl(new CacheControl.Builder().onlyIfCached().maxStale((int) Math.min(outLineMaxStale, Integer.MAX_VALUE), TimeUnit.SECONDS).build());
        }
        return chain.proceed(b.build());
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
