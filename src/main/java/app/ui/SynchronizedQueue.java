/*
 * Lets several threads share an ObjectPool, created with argument 12, by running acquire and
 * release while holding one private lock object.
 */
package app.ui;

public final class SynchronizedQueue extends ObjectPool {
    public final Object lock = new Object();
    public SynchronizedQueue() {
        super(12);
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object arg) {
        boolean retVal;
        synchronized (this.lock) {
            retVal = super.release(arg);
        }
        return retVal;
    }

}
