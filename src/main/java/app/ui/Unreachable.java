/*
 * Builds an AssertionError that carries the value but does not throw it; the caller throws the
 * result.
 */
package app.ui;

public final class Unreachable {
    public static AssertionError error(Object value) {
        return new AssertionError(value);
    }
}
