// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbcn {
    public static final zzbce zzfl = new zzbce(), zzci = new zzbce(), zzcj = new zzbce(), zzhm = new zzbce(), zzhq = new zzbce(),
            zzhr = new zzbce(), zzkP = new zzbce();

    public static void zza(Context context) {}
}
