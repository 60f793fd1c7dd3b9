// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;
import app.ui.GmsClientBase;

public class zzfqw extends GmsClientBase {
    public zzfqw(Context context, Looper looper, Object callbacks, Object failedListener, int minVersion) {}

    public zzfrb zzp() throws DeadObjectException { return null; }
}
