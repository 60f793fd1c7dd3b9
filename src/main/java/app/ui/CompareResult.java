/*
 * Maps int, object and boolean comparisons onto the zzfzd constants LESS, GREATER and ACTIVE; each
 * of zzb to zze routes its result through of.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzfzd;

import java.util.Comparator;

public final class CompareResult extends zzfzd {
    /**
     * A negative result gives LESS, positive GREATER, zero ACTIVE.
     */
    public static final zzfzd of(int result) {
        return result < 0 ? zzfzd.LESS :
                (result > 0 ? zzfzd.GREATER : zzfzd.ACTIVE);
    }

    @Override public int zza() {
        return 0;
    }

    @Override public zzfzd zzb(int a, int b) {
        return of(Integer.compare(a, b));
    }

    @Override public zzfzd zzc(Object a, Object b, Comparator c) {
        return of(c.compare(a, b));
    }

    @Override public zzfzd zzd(boolean a, boolean b) {
        return of(Boolean.compare(a, b));
    }

    /**
     * Arguments are swapped against zzd, so zze(true, false) yields LESS.
     */
    @Override public zzfzd zze(boolean a, boolean b) {
        return of(Boolean.compare(b, a));
    }
}
