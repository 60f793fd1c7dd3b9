/*
 * Holds a WebView boundary object and, each time it is called, returns a new JsReplyProxyPeer
 * built around it.
 */
package app.ui;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

// Creates the app-side peer of a WebView boundary object.
public final class PeerCreator implements Callable<Object> {
    public final IsomorphicObjectBoundaryInterface boundary;
    public final int kind;

    public PeerCreator(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The cast throws ClassCastException unless the boundary also implements
        // JsReplyProxyBoundaryInterface. Every call builds a fresh peer and never reuses an
        // earlier one.
        return new JsReplyProxyPeer((JsReplyProxyBoundaryInterface) boundary);
    }
}
