// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class zzfnh {
    public final HashMap trackers = new HashMap();

    public static void startSession(zzfnh session, String adSessionId) {}
}
