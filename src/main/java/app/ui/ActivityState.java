/*
 * Mutable holder of one activity's fields, all public and untyped; onContentSet has an empty body.
 */
package app.ui;

// Per-activity state of PermissionAwareActivity: permission callbacks and pending results by request code.
public final class ActivityState {
    public boolean destroyed;
    public Object permissionCallbacks;
    public Object pendingRequests;
    public Object activity;
    public Object slidePolicy;

    public void onContentSet() {
    }
}
