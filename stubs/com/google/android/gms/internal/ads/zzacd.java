// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzacd {
    public static void zzb(long timeUs, zzed data, zzadx[] outputs) {}
}
