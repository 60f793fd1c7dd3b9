/*
 * Moves locale lists between Android Configuration objects and LocaleListWrapper by converting
 * each list to a language-tag string and parsing it back. It also copies locales into a delta
 * configuration only when they changed.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    public static void applyLocales(Configuration configuration, LocaleListWrapper locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void copyLocalesIfChanged(Configuration baseConfig, Configuration changedConfig, Configuration delta) {
        LocaleList locales = baseConfig.getLocales();
        LocaleList changedLocales = changedConfig.getLocales();
        // When the lists match, delta is not touched, so its locales keep their earlier values;
        // otherwise the single locale field is copied along with the list.
        if (!FutureUtils.matchesLocaleList(changedLocales, locales)) {
            delta.setLocales(changedLocales);
            delta.locale = changedConfig.locale;
        }
    }

    public static LocaleListWrapper getAppLocales(Configuration configuration) {
        return LocaleListWrapper.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListWrapper locales) {
        // Changes the process-wide default locale list, not only a single configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }
}
