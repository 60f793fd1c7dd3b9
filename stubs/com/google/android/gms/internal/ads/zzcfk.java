// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzcfk {
    public void zzag(String name, zzbjr handler) {}
    public void zzaz(String name, zzbjr handler) {}
    public Context getContext() { return null; }
    public VersionInfo zzn() { return null; }

    public static class VersionInfo {
        public String afmaVersion;
    }
}
