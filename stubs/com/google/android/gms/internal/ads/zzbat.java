// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzbat {
    public final Object lock = new Object();
    public zzbaw cacheClient;
    public Object cacheService;

    public static void disconnect(zzbat cache) {}
}
