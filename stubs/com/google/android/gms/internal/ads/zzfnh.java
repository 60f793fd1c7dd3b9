// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class zzfnh {
    public final HashMap oOoo0O00o = new HashMap();

    public static void Oo0Ooo0o00(zzfnh session, String adSessionId) {}
}
