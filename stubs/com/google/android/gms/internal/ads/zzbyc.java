// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class zzbyc {
    public static final Set pendingTasks = new HashSet();
}
