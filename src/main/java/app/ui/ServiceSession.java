/*
 * Holds a remote host, a client token and a component so commands can be sent to the remote side
 * one at a time. sendCommand passes each command with an empty Bundle while holding the lock, and
 * silently drops the command if the remote call throws RemoteException.
 */
package app.ui;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceSession {

    public final RemoteHost remote;
    public final Object lock;
    public final ClientToken callback;
    public final ComponentName component;

    public ServiceSession(RemoteHost remoteHost, ClientToken clientToken, ComponentName componentName) {
        lock = new Object();
        remote = remoteHost;
        callback = clientToken;
        component = componentName;
    }

    public final void sendCommand(String cmd) {
        Bundle args = new Bundle();
        synchronized (lock) {
            try {
                ((RemoteService) remote).execute(callback, cmd, args);
            } catch (RemoteException e) {
                // the remote side is gone; the command is dropped
            }
        }
    }
}
