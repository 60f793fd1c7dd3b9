/*
 * Declares one method, zza, that supplies an Object.
 */
package app.ui;

public interface ObjectProvider {
    Object zza();
}
