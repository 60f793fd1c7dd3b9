// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzed {
    public int zzb() { return 0; }
    public int zzg() { return 0; }
    public int zzm() { return 0; }
}
