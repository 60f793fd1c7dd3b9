// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class zzhm {
    public ByteBuffer zzc;
    public long zze;
    public int flags;

    public zzhm(int mode, int padding) {}

    public final boolean getFlag(int flag) { return (flags & flag) == flag; }
    public final void zzc(int flag) { flags |= flag; }
    public void zzb() { flags = 0; if (zzc != null) zzc.clear(); }

    // Gives a buffer when there is none; a present one is not grown.
    public void zzj(int length) { if (zzc == null) zzc = ByteBuffer.allocate(length); }
}
