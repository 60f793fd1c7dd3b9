/*
 * Declares a single release callback that takes no arguments.
 */
package app.ui;

// Told when the pooling container that holds its view releases it.
public interface PoolingContainerListener {
    void onRelease();
}
