/*
 * Builds a platform LocaleList from locales given in priority order.
 */
package app.ui;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListApi {
    public static LocaleList create(Locale... locales) {
        return new LocaleList(locales);
    }
}
