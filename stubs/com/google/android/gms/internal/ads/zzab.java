// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzab {
    public void zzL(String id) {}
    public void zzZ(String mime) {}
    public void zzab(int flags) {}
    public void zzP(String language) {}
    public void zzx(int channel) {}
    public void zzM(List data) {}
    public zzad zzaf() { return null; }
}
