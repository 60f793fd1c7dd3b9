// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzad {
    public String zzo, zzd;
    public int zze, zzH;
    public List zzr;
}
