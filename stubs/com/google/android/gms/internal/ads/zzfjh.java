// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfjh {
    public Tracker tracker;

    public static class Tracker {
        public Tracker listener;

        public void zzb(zzfix item, Throwable t) {}
        public void zzd(zzfix item) {}
    }
}
