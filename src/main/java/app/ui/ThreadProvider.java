/*
 * Abstract source of a Thread, returned by getThread.
 */
package app.ui;

public abstract class ThreadProvider {
    public abstract Thread getThread();
}
