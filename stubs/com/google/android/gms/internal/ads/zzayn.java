// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzayn {
    public static int oOOOO0o0oo;

    public void oOoo0O00o(int state) {}
}
