// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfob {
    public Object oOoo0O00o;
    public boolean o0oO0Ooo;

    public void zzd(boolean screenOff, Object state) {}
}
