// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public interface zzgee {
    void zza(Throwable t);
    void zzb(Object result);
}
