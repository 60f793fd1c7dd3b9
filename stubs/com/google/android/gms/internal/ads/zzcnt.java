// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzcnt {
    public Object expectedHashCode;
    public Executor executor;
}
