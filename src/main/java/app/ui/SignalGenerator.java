/*
 * Holds signal-generation state in public fields set by other code. The AtomicBoolean and
 * AtomicInteger let several threads flip the started flag and bump the request counter without
 * locks. createTracker ignores its arguments and always returns null, so callers must expect no
 * tracker.
 */
package app.ui;

import android.content.Context;
import com.google.android.gms.internal.ads.zzbzl;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzfkl;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the ads SDK's signal generator: it keeps no tracker.
public class SignalGenerator {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicInteger requestCounter = new AtomicInteger();
    public boolean addRequestCount, addVersion;
    public String requestCountKey, versionKey, cachedVersion;
    public Context context;
    public zzcfk.VersionInfo versionInfo;

    public static zzfkl createTracker(AdContext context, zzbzl request) {
        return null;
    }
}
