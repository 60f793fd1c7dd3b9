// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzdwh {
    public Listener listener;

    public static class Listener {
        public void zzk(String key) {}
    }
}
