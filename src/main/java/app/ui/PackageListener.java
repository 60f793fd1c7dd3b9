/*
 * Receives the package name each time a package is added or removed.
 */
package app.ui;

public interface PackageListener {
    void onPackageRemoved(String packageName);
    void onPackageAdded(String packageName);
}
