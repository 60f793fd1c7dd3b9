/*
 * Wraps a list of locales behind one type. forLocales uses the platform LocaleList on API 24 and
 * above, and a legacy implementation below that. forLanguageTags splits a comma-separated tag
 * string and parses each tag. Equality, hashing and text all delegate to the wrapped
 * implementation.
 */
package app.ui;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built from zero locales, and returned for null or empty tag strings.
     */
    public static final LocaleListCompat EMPTY = forLocales();
    public final LocaleListImpl impl;

    public LocaleListCompat(LocaleListImpl impl) {
        this.impl = impl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListCompat && impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = LocaleListApi.create(locales);
            return new LocaleListCompat(new LocaleListWrapper(list));
        }
        return new LocaleListCompat(new LocaleListLegacy(locales));
    }

    public static LocaleListCompat forLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        // The limit of -1 keeps trailing empty entries, so "en," becomes ["en", ""], and each
        // entry is handed to the parser.
        String[] tags = languageTags.split(",", -1);
        Locale[] locales = new Locale[tags.length];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = LanguageTagParser.forLanguageTag(tags[i]);
        }
        return forLocales(locales);
    }
}
