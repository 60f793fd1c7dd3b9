/*
 * Notified with a LoadError when a load fails.
 */
package app.ui;

public interface LoadErrorListener {
    void onLoadError(LoadError error);
}
