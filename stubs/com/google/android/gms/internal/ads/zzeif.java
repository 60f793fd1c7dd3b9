// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzeif {
    public Queue queue;

    public void start(zzfet next) {}

    public static class Queue {
        public void markFailed(zzfet failed) {}
        public zzfet next() { return null; }
        public void markDone(zzeiw result, zzfet done) {}
    }
}
