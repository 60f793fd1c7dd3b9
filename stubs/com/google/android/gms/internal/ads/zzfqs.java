// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public interface zzfqs {
    void zza(int code, long millis);
    void zzb(int code, long millis, String extra);
}
