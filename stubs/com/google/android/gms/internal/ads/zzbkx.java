// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbkx {
    public zzbkx(Context c, zzbky k) {}
}
