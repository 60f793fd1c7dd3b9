/*
 * Declares one callback that takes a permission result as a plain Object.
 */
package app.ui;

public interface PermissionResultCallback {
    void onRequestPermissionsResult(Object result);
}
