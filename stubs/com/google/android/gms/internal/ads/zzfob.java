// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzfob {
    public Object state;
    public boolean screenOff;

    public void zzd(boolean screenOff, Object state) {}
}
