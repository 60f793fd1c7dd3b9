// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import app.ui.CompareResult;
import java.util.Comparator;

public abstract class zzfzd {
    public static final zzfzd ACTIVE = new CompareResult(), LESS = new Done(-1), GREATER = new Done(1);

    public abstract int zza();
    public abstract zzfzd zzb(int a, int b);
    public abstract zzfzd zzc(Object a, Object b, Comparator c);
    public abstract zzfzd zzd(boolean a, boolean b);
    public abstract zzfzd zze(boolean a, boolean b);

    // A decided result: further comparisons keep it.
    static final class Done extends zzfzd {
        final int result;
        Done(int result) { this.result = result; }
        public int zza() { return result; }
        public zzfzd zzb(int a, int b) { return this; }
        public zzfzd zzc(Object a, Object b, Comparator c) { return this; }
        public zzfzd zzd(boolean a, boolean b) { return this; }
        public zzfzd zze(boolean a, boolean b) { return this; }
    }
}
