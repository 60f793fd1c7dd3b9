/*
 * Callback that receives one result object through dispatchResult.
 */
package app.ui;

public interface DeferredResult {
    void dispatchResult(Object result);
}
