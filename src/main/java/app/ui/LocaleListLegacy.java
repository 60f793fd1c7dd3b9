/*
 * Comparing, hashing and printing all go through the array.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

// A locale list kept in an array, for releases without LocaleList.
public final class LocaleListLegacy implements LocaleListImpl {
    public final Locale[] locales;

    public LocaleListLegacy(Locale... locales) {
        // The array is cloned, so later changes to the caller's array do not affect this list.
        this.locales = locales.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Order matters: [en, fr] is not equal to [fr, en].
        return o instanceof LocaleListLegacy && Arrays.equals(locales, ((LocaleListLegacy) o).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
