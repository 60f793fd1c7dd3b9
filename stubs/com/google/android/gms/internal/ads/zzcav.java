// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public class zzcav {
    public final AtomicInteger status = new AtomicInteger();
}
