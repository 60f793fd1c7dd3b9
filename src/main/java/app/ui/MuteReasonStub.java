/*
 * A binder stub for the IMuteThisAdReason interface that holds two strings. Local callers read
 * them through zze and zzf. Remote callers send transaction code 1 or 2 and receive the matching
 * string in the reply. asInterface turns a binder into a MuteReason, using the local object when
 * the binder belongs to this process and a MuteReasonProxy otherwise.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzayd;

public final class MuteReasonStub extends zzayd implements MuteReason {
    public final String reasonOne;
    public final String reasonTwo;

    public MuteReasonStub(String reasonOne, String reasonTwo) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonOne = reasonOne;
        this.reasonTwo = reasonTwo;
    }

    public static MuteReason asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface iin = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        // The descriptor string must match the one passed to the superclass constructor, or the
        // local lookup never finds this stub.
        return iin instanceof MuteReason ? (MuteReason) iin : new MuteReasonProxy(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String zze() {
        return reasonOne;
    }

    @Override
    public final String zzf() {
        return reasonTwo;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                // The reply holds a no-exception status first, followed by the string.
                reply.writeNoException();
                reply.writeString(reasonOne);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeString(reasonTwo);
                return true;
            default:
                // Any code other than 1 or 2 writes nothing and returns false.
                return false;
        }
    }
}
