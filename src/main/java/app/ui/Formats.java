/*
 * Formats a string with String.format under the default format locale.
 */
package app.ui;

public final class Formats {
    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }
}
