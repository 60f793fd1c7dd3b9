// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzdwh {
    public K listener;

    public static class K {
        public void zzk(String key) {}
    }
}
