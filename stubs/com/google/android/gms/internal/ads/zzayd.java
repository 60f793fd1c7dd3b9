// Stand-in for the ads SDK's internal type; plain: loads and shows nothing.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzayd extends Binder implements IInterface {
    public zzayd(String descriptor) { attachInterface(this, descriptor); }

    public IBinder asBinder() { return this; }

    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return code > IBinder.LAST_CALL_TRANSACTION ? super.onTransact(code, data, reply, flags) : dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException { return false; }
}
