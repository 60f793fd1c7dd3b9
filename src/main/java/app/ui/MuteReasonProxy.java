/*
 * Implements MuteReason over a binder and a descriptor that are kept in public fields; both zze
 * and zzf return null without touching either of them.
 */
package app.ui;

import android.os.IBinder;

// Remote mute reason; nothing is asked of the remote side.
public final class MuteReasonProxy implements MuteReason {
    public final IBinder remote;
    public final String descriptor;

    public MuteReasonProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public String zze() {
        return null;
    }

    @Override
    public String zzf() {
        return null;
    }
}
