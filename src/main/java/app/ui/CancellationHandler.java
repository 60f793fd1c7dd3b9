/*
 * Receives the throwable that caused a cancellation and returns a boolean answer.
 */
package app.ui;

public interface CancellationHandler {
    boolean onCancelled(Throwable cause);
}
