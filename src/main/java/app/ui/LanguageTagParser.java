/*
 * Turns an IETF language tag such as "en-US" into a Locale.
 */
package app.ui;

import java.util.Locale;

public final class LanguageTagParser {
    public static Locale forLanguageTag(String tag) {
        return Locale.forLanguageTag(tag);
    }
}
