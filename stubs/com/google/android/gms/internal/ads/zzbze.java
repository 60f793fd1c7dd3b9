// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public class zzbze {
    public void zzb(String message) throws RemoteException {}
    public void zzc(String id, String json, Bundle extras) throws RemoteException {}
}
