// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzbno {
    public Engine engineReference;

    public void zzg() {}
    public void zzh(Throwable t, String where) {}

    public static class Engine {
        public void release() {}
    }
}
