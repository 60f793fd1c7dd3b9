// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbvq {
    public void zze(Object error) throws RemoteException {}
    public void zzf(String value, zzbuz info) throws RemoteException {}
}
