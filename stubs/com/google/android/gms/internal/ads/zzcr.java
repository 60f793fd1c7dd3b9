// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

public class zzcr {
    public void zzc(Object bitmap) {}
    public void zzd(float height) {}
    public void zze(float line, float type) {}
    public void zzf(float anchor) {}
    public void zzh(float position) {}
    public void zzi(float anchor) {}
    public void zzk(float size) {}
    public void zzn(float size, float type) {}
    public void zzo(float type) {}
    public Object zzp() { return null; }
    public CharSequence zzq() { return null; }
}
