// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class zzop {
    public static zzop getCapabilities(Context context, Intent intent, Object attributes, Object device) { return null; }
}
