/*
 * Loads app entries for installed packages and hands them to queued callbacks. requestInfo adds a
 * request, may start a new generation, and lets one caller at a time either start a LoadThread or
 * flush the queue. flushQueue gives each queued request the cached AppInfo values through
 * dispatchCallback, which copies them and either calls back directly or posts to mainHandler.
 * buildInfo turns one PackageInfo into an AppInfo, filtering out system apps and filling icons
 * from a weak-reference cache. Every queue change happens under the AppInfoLoader class monitor,
 * which all instances share.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class AppInfoLoader {
    public boolean postToMainThread;
    public Context context;
    public PackageManager packageManager;

    public ArrayList queue;
    public ArrayList entries;
    public Handler mainHandler;
    public HashMap infoCache;
    public HashMap iconCache;
    public volatile int generation;
    public volatile boolean dirty;
    public volatile boolean loading;
    public volatile boolean loaded;
    public volatile boolean scheduled;
    public boolean iconsEnabled, systemAppsIncluded, active, destroyed;

    public static void requestInfo(PackageInfoLoader packageInfoLoader, AppInfoCallback appInfoCallback) {
        // Set before the lock is taken, so the later !loading test sees true unless another thread
        // clears it first, and a LoadThread is started.
        packageInfoLoader.loading = true;
        synchronized (AppInfoLoader.class) {
            // Starts a new generation when nothing has loaded yet or no request is pending; when a
            // load has run and requests are already dirty, the new request joins the current
            // generation.
            if (!packageInfoLoader.loaded || !packageInfoLoader.dirty) {
                packageInfoLoader.loaded = true;
                packageInfoLoader.loading = true;
                packageInfoLoader.scheduled = false;
                packageInfoLoader.generation += 1;
            }
            InfoRequest request = new InfoRequest();
            request.callback = appInfoCallback;
            packageInfoLoader.queue.add(request);
            packageInfoLoader.dirty = true;
        }
        // Unlocked fast path; the locked re-check below stops two callers that both saw false from
        // both scheduling work.
        if (packageInfoLoader.scheduled) {
            return;
        }
        synchronized (AppInfoLoader.class) {
            if (packageInfoLoader.scheduled) {
                return;
            }
            packageInfoLoader.scheduled = true;
            if (!packageInfoLoader.loading && !MapUtils.isEmpty(packageInfoLoader.infoCache)) {
                packageInfoLoader.flushQueue();
            } else {
                // The generation is read under the same lock that increments it and is handed to
                // both the finish callback and the LoadThread, tying this load to that value.
                int currentGeneration = packageInfoLoader.generation;
                LoadFinishedCallback finishedCallback = new LoadFinishedCallback(packageInfoLoader, currentGeneration);
                new LoadThread(packageInfoLoader, packageInfoLoader.generation, true, finishedCallback).start();
            }
        }
    }

    /**
     * Returns null for a null package, a package without ApplicationInfo, or a system app when
     * includeSystem is false; otherwise returns an AppInfo with the package name and, if loadIcon
     * is set, an icon reference.
     */
    public final AppInfo buildInfo(PackageInfo packageInfo, boolean includeSystem, boolean loadIcon) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // System apps are skipped unless requested
        if (applicationInfo == null || (!includeSystem && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = applicationInfo.packageName;
        if (loadIcon) {
            String iconPackage = appInfo.packageName;
            // Icons are cached per package name as weak references; a missing or already cleared
            // entry triggers a fresh getApplicationIcon lookup.
            WeakReference reference = (WeakReference) this.iconCache.get(iconPackage);
            if (reference == null || reference.get() == null) {
                try {
                    reference = new WeakReference<>(this.packageManager.getApplicationIcon(iconPackage));
                    this.iconCache.put(iconPackage, reference);
                } catch (PackageManager.NameNotFoundException e) {
                    // Keep the previous reference
                }
            }
            // When the lookup fails, a cleared reference taken from the cache is still attached,
            // so iconRef may yield null.
            if (reference != null) {
                appInfo.iconRef = reference;
            }
        }
        return appInfo;
    }

    /**
     * Does nothing while a load is running. Otherwise each queued request gets the cached values,
     * and then the queue is emptied and scheduled is reset even when the cache is empty, so those
     * requests get no callback.
     */
    public final void flushQueue() {
        synchronized (AppInfoLoader.class) {
            if (!this.loading) {
                if (!MapUtils.isEmpty(this.infoCache)) {
                    ArrayList pending = this.queue;
                    int size = pending.size();
                    for (int i = 0; i < size; i++) {
                        dispatchCallback((InfoRequest) pending.get(i), this.infoCache.values());
                    }
                }
                this.scheduled = false;
                this.queue.clear();
            }
        }
    }

    /**
     * Copies the values into a fresh ArrayList for each request so every callback gets its own
     * list; skips a null request, a collection that MapUtils.isEmpty reports empty, or a null
     * callback.
     */
    public final void dispatchCallback(InfoRequest request, Collection collection) {
        if (request != null) {
            if (!MapUtils.isEmpty(collection)) {
                ArrayList arrayList = new ArrayList();
                for (AppInfo appInfo : (Collection<AppInfo>) collection) {
                    arrayList.add(appInfo);
                }
                AppInfoCallback callback = request.callback;
                if (callback != null) {
                    // With postToMainThread set, the list is wrapped in a ResumeRunnable and
                    // posted to mainHandler; otherwise the callback runs on the calling thread,
                    // which inside flushQueue still holds the class lock.
                    if (this.postToMainThread) {
                        this.mainHandler.post(new ResumeRunnable(request, arrayList, 4, false));
                    } else {
                        callback.onAppInfoLoaded(arrayList);
                    }
                }
            }
        }
    }
}
