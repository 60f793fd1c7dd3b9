// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzcry {
    public List zza;

    public zzcry(zzcrq result) {}

    public zzcry(List list) {}
}
