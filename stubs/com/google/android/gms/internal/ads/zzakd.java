// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface zzakd {
    int zza_3();
    long zzb(int index);
    List zzc(long timeUs);
    void zzb();
}
