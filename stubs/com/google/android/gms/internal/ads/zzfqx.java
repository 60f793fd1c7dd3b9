// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfqx {
    public zzfqx(String packageName, String requestId) {}

    public Object zza() { return null; }
}
