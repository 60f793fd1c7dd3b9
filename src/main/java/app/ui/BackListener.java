/*
 * Callbacks for a Target: whether it consumes a back press, and changes to its closing state.
 */
package app.ui;

public interface BackListener {
    boolean handleBack(Target target);
    void onStateChanged(Target target, boolean closing);
}
