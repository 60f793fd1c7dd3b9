/*
 * Declares the callback registration, keyed by request code and permission name, that
 * PermissionAwareActivity implements.
 */
package app.ui;

public interface PermissionAwareHost {
    void addPermissionCallbacks(int requestCode, String[] perms, PermissionCallback[] callbacks);
}
