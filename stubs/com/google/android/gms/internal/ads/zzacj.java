// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public class zzacj {
    public Constructor zza() throws ClassNotFoundException { return null; }
}
