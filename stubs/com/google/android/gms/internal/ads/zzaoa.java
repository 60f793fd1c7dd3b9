// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzaoa {
    public void zzc() {}
    public int zza() { return 0; }
    public String zzb() { return null; }
}
