/*
 * Reads the requested locales from either LocaleListCompat backing and applies them; it does
 * nothing while SystemInfoHelper.appContext is null.
 */
package app.ui;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

// Sets the app's languages (empty: follow the system): through the system from API 33, else on the app
// resources, recreating the live screens.
public final class AppLocales {
    public static void setApplicationLocales(LocaleListCompat locales) {
        Context context = SystemInfoHelper.appContext;
        if (context == null) return;
        Locale locale = null;
        if (locales.impl instanceof LocaleListWrapper) {
            LocaleList list = ((LocaleListWrapper) locales.impl).impl;
            // From API 33 the system stores the list and reconfigures the app itself, so the
            // resource path below is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(LocaleManager.class).setApplicationLocales(list);
                return;
            }
            // Below API 33 only the first locale is applied; for the list fr-FR, en-US that is
            // fr-FR.
            if (!list.isEmpty()) locale = list.get(0);
        } else if (locales.impl instanceof LocaleListLegacy && ((LocaleListLegacy) locales.impl).locales.length > 0) {
            locale = ((LocaleListLegacy) locales.impl).locales[0];
        }
        // An empty list falls back to the device locale, which is how following the system is
        // restored.
        if (locale == null) locale = Resources.getSystem().getConfiguration().locale;
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        // Iterates a copy, so changes to the tracked list while screens are recreated cannot break
        // the loop.
        for (Activity activity : new ArrayList<>(LifecycleTracker.activities)) activity.recreate();
    }
}
