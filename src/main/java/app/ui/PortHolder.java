/*
 * Pairs a fixed kind with a WebMessagePortBoundaryInterface that stays null until it is assigned.
 */
package app.ui;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class PortHolder {
    public final int kind;
    public WebMessagePortBoundaryInterface boundary;

    public PortHolder(int kind) {
        this.kind = kind;
    }
}
