/*
 * String-building helpers that concatenate their parts in argument order.
 */
package app.ui;

public final class StringFormatter {
    public static StringBuilder newBuilder(String start) {
        // String.valueOf turns a null start into the text "null" instead of throwing.
        return new StringBuilder(String.valueOf(start));
    }

    public static String appendPath(StringBuilder builder, String... parts) {
        // The builder passed in is changed in place, and its full text is returned. A null part is
        // appended as "null".
        for (String part : parts) builder.append(part);
        return builder.toString();
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // Each part goes through StringBuilder.append, so numbers and objects use their string
        // form, and a null appears as "null".
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
