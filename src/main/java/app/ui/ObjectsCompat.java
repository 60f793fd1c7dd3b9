/*
 * equals forwards to Objects.equals, and hash uses Arrays.hashCode, which matches what
 * Objects.hash returns for the same values.
 */
package app.ui;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectsCompat {
    public static boolean equals(Object a, Object b) { return Objects.equals(a, b); }

    public static int hash(Object... values) { return Arrays.hashCode(values); }
}
