/*
 * A ThreadProvider whose getThread returns the Thread given at construction.
 */
package app.ui;

public final class ThreadRef extends ThreadProvider {
    public final Thread thread;

    public ThreadRef(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
