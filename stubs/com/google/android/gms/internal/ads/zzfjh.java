// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfjh {
    public N tracker;

    public static class N {
        public N listener;

        public void zzb(zzfix item, Throwable t) {}
        public void zzd(zzfix item) {}
    }
}
