// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.Build;

public class zzen {
    public static final int zza = Build.VERSION.SDK_INT;
}
