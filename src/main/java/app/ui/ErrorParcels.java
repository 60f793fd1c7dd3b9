/*
 * zzb returns null for any throwable, including null.
 */
package app.ui;

public class ErrorParcels {
    public static Object zzb(Throwable t) {
        return null;
    }
}
