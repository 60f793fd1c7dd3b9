// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzdb {
    public static void zzd(boolean ok) { if (!ok) throw new IllegalArgumentException(); }
    public static void zze(boolean ok, Object message) { if (!ok) throw new IllegalArgumentException(String.valueOf(message)); }
}
