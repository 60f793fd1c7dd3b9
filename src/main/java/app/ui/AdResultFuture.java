/*
 * Exposes zzd taking a Throwable; its body is empty, so the failure is dropped.
 */
package app.ui;

public class AdResultFuture {
    public void zzd(Throwable t) {
    }
}
