/*
 * Returns the WebView CookieManager, or null when running as root or as the system uid. Any
 * failure to obtain it is logged, passed to the locator's error reporter and turned into null, so
 * callers must handle null.
 */
package app.ui;

import android.webkit.CookieManager;

public class CookieProvider extends BaseProvider {
    public final CookieManager getCookieManager() {
        AdsServiceLocator locator = AdsServiceLocator.INSTANCE;
        int myUid = android.os.Process.myUid();
        // root and system processes get no cookie manager
        if (myUid == 0 || myUid == android.os.Process.SYSTEM_UID) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable e) {
            AdsLog.error("Failed to obtain CookieManager.", e);
            locator.errorReporter.zzv(e, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }
}
