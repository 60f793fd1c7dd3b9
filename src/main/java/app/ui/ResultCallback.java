/*
 * Receives the end of a SuspendableFlow: onComplete gets its ItemResult, and onError gets the
 * failure.
 */
package app.ui;

public interface ResultCallback {
    void onComplete(SuspendableFlow call, ItemResult result);

    void onError(SuspendableFlow call, Throwable t);
}
