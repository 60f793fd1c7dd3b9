/*
 * A Runnable that asks AppInfoLoader for the app list of the given loader.
 */
package app.ui;

// Starts the first load of the app list.
public final class LoaderRunnable implements Runnable {
    public final PackageInfoLoader loader;
    public final int kind;

    public LoaderRunnable(PackageInfoLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Passes no callback, so this only starts the request.
        AppInfoLoader.requestInfo(loader, null);
    }
}
