/*
 * Callback that receives one result object through deliverResult.
 */
package app.ui;

public interface Deferred {
    void deliverResult(Object result);
}
