// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzbpm {
    public void zzh(Object error) throws RemoteException {}
    public void zzi(int code, String message) throws RemoteException {}
    public void zzg(int code) throws RemoteException {}
}
