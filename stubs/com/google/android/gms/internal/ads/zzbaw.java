// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.DeadObjectException;

public class zzbaw {
    public Object zzq() throws DeadObjectException { return null; }
}
