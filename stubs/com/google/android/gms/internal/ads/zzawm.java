// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class zzawm {
    public static Handler ooO0oo000O;

    public void oOoo0O00o() {}
}
