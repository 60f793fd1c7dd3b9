/*
 * Continuation-style hook: resumeWith passes a single result Object to the suspended code.
 */
package app.ui;

public interface SuspendedCall {
    void resumeWith(Object result);
}
