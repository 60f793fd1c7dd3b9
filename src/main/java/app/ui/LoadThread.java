/*
 * Makes one background pass over the installed packages. The pass is tagged with a generation so
 * that the callback can discard a stale pass.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.HashMap;

// Reads every installed package into AppInfo entries, then hands them to the finish callback.
public final class LoadThread extends Thread {
    public final PackageInfoLoader loader;
    public final int generation;
    public final boolean loadIcons;
    public final LoadFinishedCallback callback;

    public LoadThread(PackageInfoLoader loader, int generation, boolean loadIcons, LoadFinishedCallback callback) {
        // The thread name carries the generation, for example "AppInfoLoader-3".
        super("AppInfoLoader-" + generation);
        this.loader = loader;
        this.generation = generation;
        this.loadIcons = loadIcons;
        this.callback = callback;
    }

    @Override
    public void run() {
        HashMap map = new HashMap();
        for (PackageInfo info : loader.packageManager.getInstalledPackages(0)) {
            AppInfo app = loader.buildInfo(info, loader.systemAppsIncluded, loadIcons);
            // Null results and empty package names are skipped, and a repeated package name keeps
            // the last entry.
            if (app != null && !TextUtils.isEmpty(app.packageName)) map.put(app.packageName, app);
        }
        // The callback runs on this worker thread, not on the main thread.
        callback.onLoaded(map);
    }
}
