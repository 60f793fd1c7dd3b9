// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfjh {
    public N o00o0Ooo0o;

    public static class N {
        public N oOoo0O00o;

        public void zzb(zzfix item, Throwable t) {}
        public void zzd(zzfix item) {}
    }
}
