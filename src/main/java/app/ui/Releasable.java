/*
 * Declares a single release method with no arguments and no result.
 */
package app.ui;

public interface Releasable {
    void release();
}
