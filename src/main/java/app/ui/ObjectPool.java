/*
 * Keeps released objects in an array used as a stack, so acquire returns the most recently
 * released object first, and null once the pool is empty.
 */
package app.ui;

// Fixed-size pool of reusable objects.
public class ObjectPool {
    private final Object[] pool;
    /**
     * This is the count of pooled objects and also the index of the next free slot.
     */
    private int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        pool = new Object[maxSize];
    }

    public Object acquire() {
        if (size == 0) return null;
        Object o = pool[--size];
        // Clearing the vacated slot drops the pool's reference, so the object handed out is held
        // only by its caller.
        pool[size] = null;
        return o;
    }

    public boolean release(Object o) {
        // The duplicate check compares by identity over every pooled entry, so a release costs
        // time proportional to size. A full pool then refuses the object and returns false.
        for (int i = 0; i < size; i++) if (pool[i] == o) throw new IllegalStateException("Already in the pool!");
        if (size == pool.length) return false;
        pool[size++] = o;
        return true;
    }
}
