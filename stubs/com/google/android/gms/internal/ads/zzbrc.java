// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbrc {
    public void zzf(Object value) throws RemoteException {}
}
