// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfpp {
    public void zzd(int code, long millis) {}
    public void zze(int code, long millis, String extra) {}
}
