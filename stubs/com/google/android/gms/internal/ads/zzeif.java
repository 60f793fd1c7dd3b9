// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzeif {
    public Q O00OOo0oo0;

    public void Oo0Ooo0o00(zzfet next) {}

    public static class Q {
        public void o0oO0Ooo(zzfet failed) {}
        public zzfet Oo0Ooo0o00() { return null; }
        public void oOoo0O00o(zzeiw result, zzfet done) {}
    }
}
