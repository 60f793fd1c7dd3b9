/*
 * zzb returns null for any throwable, including null.
 */
package app.ui;

public final class ErrorConverter {
    public static Object zzb(Throwable t) {
        return null;
    }
}
