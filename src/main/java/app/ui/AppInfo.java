/*
 * Package name plus a weak icon reference that the collector may clear, so readers must check it
 * for null.
 */
package app.ui;

import java.lang.ref.WeakReference;

// One installed app as AppInfoLoader caches it.
public class AppInfo {
    public String packageName;
    public WeakReference iconRef;
}
