/*
 * Forwards to String.trim and String.indexOf. A null string throws, and indexOf gives -1 when c
 * does not occur at or after startIndex.
 */
package app.ui;

public final class StringHelper {
    public static CharSequence trim(String s) {
        return s.trim();
    }

    public static int indexOf(String s, char c, int startIndex, int unused) {
        return s.indexOf(c, startIndex);
    }
}
