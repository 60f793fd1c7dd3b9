// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfka {
    public void zzc(String message) {}
    public void zzg(boolean success) {}
    public void zzh(Throwable t) {}
}
