/*
 * Both constructors drop all their arguments, so instances behave alike whatever kind or flag they
 * were given.
 */
package app.ui;

// An ads or menu task posted for later; plain: it runs nothing.
public class AdRunnable implements Runnable {
    public AdRunnable(Object a, Object b, Object c, Object d, int kind) {
    }

    public AdRunnable(Object a, Object b, Object c, Object d, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
