// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public class zzbvp {
    public void zze(Object error) throws RemoteException {}
    public void zzf(ParcelFileDescriptor pfd) throws RemoteException {}
    public void zzg(ParcelFileDescriptor pfd, zzbvx request) throws RemoteException {}
}
