// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzov {
    public Object O00OOo0oo0, ooOoOOO00o;

    public void Oo0Ooo0o00(zzop capabilities) {}
}
