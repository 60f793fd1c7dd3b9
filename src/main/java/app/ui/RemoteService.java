/*
 * Passes its binder and descriptor straight to BaseProxy. execute takes a callback token, a
 * command name and a Bundle, and declares RemoteException.
 */
package app.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

// Stand-in for a Play-services remote service proxy: commands go nowhere.
public class RemoteService extends BaseProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void execute(ClientToken callback, String command, Bundle args) throws RemoteException {
    }
}
