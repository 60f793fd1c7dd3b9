// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzasf {
    public void zzx(String value) {}
    public void zzD(long value) {}
    public Object zzbn() { return new zzata(); }
}
