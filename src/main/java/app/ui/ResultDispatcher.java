/*
 * Single-method sink that receives an AdResult.
 */
package app.ui;

public interface ResultDispatcher {
    void dispatchResult(AdResult result);
}
