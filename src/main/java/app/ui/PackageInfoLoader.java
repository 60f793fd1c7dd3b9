/*
 * Keeps one shared loader per process that caches app info entries by package name and hands lists
 * of them to queued requests. getInstance builds the instance lazily with double-checked locking
 * on a volatile field. notifyListeners first refreshes one package's entry through loadPackageInfo
 * and then dispatches the given list to each request in the queue, all under the AppInfoLoader
 * class lock. loadPackageInfo reuses a cached entry only while its icon is still reachable.
 * Otherwise it asks the PackageManager again, rebuilds the entry and stores it back in the cache.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PackageInfoLoader extends AppInfoLoader {
  // Double-checked locking
  public static volatile PackageInfoLoader instance;

  public PackageInfoLoader(Context context) {
    new AtomicInteger();
    iconsEnabled = true;
    systemAppsIncluded = false;
    active = true;
    loading = false;
    destroyed = false;
    // The assignment inside the expression stores the converted context in the field before its
    // PackageManager is fetched from it.
    packageManager = (this.context = ContextUtils.getAppContext(context)).getPackageManager();
    infoCache = new HashMap<>();
    iconCache = new HashMap<>();
    generation = 0;
    // Work posted through this handler runs on the main thread's looper.
    mainHandler = new Handler(Looper.getMainLooper());
    entries = new ArrayList<>();
    queue = new ArrayList<>();
    new BackgroundWorker(new LoaderRunnable(this, 6));
    active = true;
  }

  /**
   * Only the context from the first call is used; later calls return the existing instance and
   * ignore their argument.
   */
  public static PackageInfoLoader getInstance(Context applicationContext) {
    if (PackageInfoLoader.instance == null) {
      synchronized (PackageInfoLoader.class) {
        if (PackageInfoLoader.instance == null) {
          PackageInfoLoader.instance = new PackageInfoLoader(applicationContext);
        }
      }
    }
    return PackageInfoLoader.instance;
  }

  /**
   * Refreshes the cache entry for packageName, then hands appInfos to every pending callback while
   * holding the AppInfoLoader class lock.
   */
  public final void notifyListeners(ArrayList appInfos, String packageName) {
    synchronized (AppInfoLoader.class) {
      loadPackageInfo(packageName);
      ArrayList callbacks = queue;
      // The size is read once before the loop, so the loop covers only the requests present at
      // that point.
      int size = callbacks.size();
      int i = 0;
      while (i < size) {
        InfoRequest callback = (InfoRequest) callbacks.get(i);
        i++;
        dispatchCallback(callback, appInfos);
      }
    }
  }

  public final void loadPackageInfo(String packageName) {
    if (!TextUtils.isEmpty(packageName)) {
      AppInfo entry;
      // An empty cache skips the lookup and goes straight to a fresh query.
      if (MapUtils.isEmpty(infoCache)) {
        entry = null;
      } else {
        entry = (AppInfo) infoCache.get(packageName);
      }
      // A cached entry is reused only while its icon is still reachable
      if (entry != null) {
        Reference iconRef = entry.iconRef;
        Drawable icon = iconRef != null && iconRef.get() != null ? (Drawable) entry.iconRef.get() : null;
        if (icon == null) {
          entry = null;
        }
      }
      if (entry == null) {
        // With no PackageManager the method does nothing and leaves the cache unchanged.
        if (this.packageManager != null) {
          try {
            // Queries to the PackageManager are serialized on its class lock.
            synchronized (PackageManager.class) {
              PackageInfo packageInfo = this.packageManager.getPackageInfo(packageName, 0);
              entry = buildInfo(packageInfo, true, true);
              // Entries are keyed by their own packageName, not the argument; those with an empty
              // name are never cached.
              if (entry != null && !TextUtils.isEmpty(entry.packageName)) {
                infoCache.put(entry.packageName, entry);
              }
            }
          } catch (PackageManager.NameNotFoundException ignored) {
          } catch (RuntimeException e) {
            // Only a RuntimeException whose message contains this text is logged and swallowed;
            // any other, including one with a null message, is rethrown.
            if (e.getMessage() == null || !e.getMessage().contains("Package manager has died")) {
              throw e;
            }
            ErrorUtils.logError("Package manager has died", e);
          }
        }
      }
    }
  }
}
