/*
 * A value wrapper whose equality, hash and text all come from the platform list.
 */
package app.ui;

import android.os.LocaleList;

// A locale list backed by the platform LocaleList.
public final class LocaleListWrapper implements LocaleListImpl {
    public final LocaleList impl;

    public LocaleListWrapper(LocaleList impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper forLanguageTags(String tags) {
        // Tags are comma-separated, for example "en-US,fr".
        return new LocaleListWrapper(LocaleList.forLanguageTags(tags));
    }

    @Override
    public boolean equals(Object o) {
        // Never equal to a LocaleListLegacy, even when it holds the same locales.
        return o instanceof LocaleListWrapper && impl.equals(((LocaleListWrapper) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    @Override
    public String toString() {
        return impl.toString();
    }
}
