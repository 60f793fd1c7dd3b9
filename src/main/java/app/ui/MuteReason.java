/*
 * Declares two methods, zze and zzf, each returning a string.
 */
package app.ui;

public interface MuteReason {
    String zze();

    String zzf();
}
