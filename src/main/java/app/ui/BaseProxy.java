/*
 * Holds the remote IBinder and its interface descriptor, both final, for subclasses to make calls
 * through.
 */
package app.ui;

import android.os.IBinder;

// Proxy to a remote binder interface.
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
