/*
 * Holds a JsReplyProxyBoundaryInterface reference fixed at construction, and adds no behavior.
 */
package app.ui;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyPeer {
    public final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxyPeer(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
