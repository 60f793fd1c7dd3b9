/*
 * Requests a home-screen shortcut through whichever mechanism the running Android version offers.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

public final class ShortcutHelper {
    // Asks the launcher to pin a shortcut; true when the request went out.
    public static boolean createShortcut(Context context, String id, CharSequence label, int iconRes, Intent intent) {
        // A missing context or target intent fails early instead of building a shortcut that opens
        // nothing.
        if (context == null || intent == null) return false;
        try {
            // From API 26 the ShortcutManager pin request is used. The launcher may still ask the
            // user, so true only means the request was accepted for sending.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager manager = context.getSystemService(ShortcutManager.class);
                // When there is no manager or pinning is unsupported, this branch returns false
                // and does not fall back to the broadcast.
                if (manager == null || !manager.isRequestPinShortcutSupported()) return false;
                return manager.requestPinShortcut(new ShortcutInfo.Builder(context, id).setShortLabel(label)
                        .setIcon(Icon.createWithResource(context, iconRes)).setIntent(intent).build(), null);
            }
            // Below API 26 a launcher broadcast is sent instead. The "duplicate" false extra asks
            // for no second copy, and success is assumed once the broadcast goes out, because no
            // reply is awaited.
            Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent).putExtra(Intent.EXTRA_SHORTCUT_NAME, label).putExtra("duplicate", false)
                    .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconRes));
            context.sendBroadcast(add);
            return true;
        } catch (Exception e) {
            // Any failure, such as a bad icon resource or a security exception, is logged and
            // becomes false, so callers never see an exception.
            KotlinIntrinsics.logException(e);
            return false;
        }
    }
}
