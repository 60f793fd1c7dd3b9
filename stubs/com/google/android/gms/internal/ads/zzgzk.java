// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public class zzgzk {
    public static final Charset Oo0Ooo0o00 = null;
}
