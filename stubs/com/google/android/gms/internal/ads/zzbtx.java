// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtx {
    public zzbtx(Context context, Object config, Object request, Object extra) {}

    public void zzb(Object callback) {}
}
