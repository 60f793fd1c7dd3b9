/*
 * One shared flag reader whose zza answers Boolean.FALSE for whatever flag is passed, so anything
 * gated on it stays off.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzbce;

// Stand-in for the ads SDK's flag values: every flag reads false.
public final class AdFlags {
    public static final AdFlags INSTANCE = new AdFlags();
    public final Reader flagValue = new Reader();

    public static final class Reader {
        public Object zza(zzbce flag) {
            return Boolean.FALSE;
        }
    }
}
