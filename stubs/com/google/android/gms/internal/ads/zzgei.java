// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzgei {
    public static <T> T zzh(Object value) { return null; }
    public static <T> T zzf(Object future, Class type, Object fallback, Executor executor) { return null; }
    public static <T> T zzn(Object future, Object next, Executor executor) { return null; }
    public static void zzr(Object future, zzgee callback, Executor executor) {}
}
