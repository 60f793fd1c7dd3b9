// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzbzz {
    public void zzv(Throwable t, String where) {}
    public void zzw(Throwable t, String where) {}
}
