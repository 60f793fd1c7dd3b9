/*
 * Implementations receive the callback as an untyped Object, so nothing checks its type at compile
 * time.
 */
package app.ui;

// A call that runs once, reporting to the callback given to start, and can be cancelled.
public interface SuspendableFlow {
    void start(Object callback);

    void cancel();
}
