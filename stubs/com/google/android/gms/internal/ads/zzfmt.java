// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfmt {
    public static final zzfmt zza = new zzfmt();
}
