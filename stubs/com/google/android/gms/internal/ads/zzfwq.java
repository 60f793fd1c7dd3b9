// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfwq {
    public static void zzf(boolean ok, String message) { if (!ok) throw new IllegalArgumentException(message); }

    public static int zza(int index, int size, String desc) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in [0, " + size + ")");
        return index;
    }
}
