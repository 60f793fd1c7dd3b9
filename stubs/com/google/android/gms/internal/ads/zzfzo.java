// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class zzfzo extends AbstractList {
    public boolean isPartialView() { return false; }
}
