// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzbat {
    public final Object oOoo0O00o = new Object();
    public zzbaw OOo0O00O0;
    public Object o00o0Ooo0o;

    public static void o0oO0Ooo(zzbat cache) {}
}
