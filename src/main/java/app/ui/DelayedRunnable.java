/*
 * Runnable with two modes chosen by kind. A non-negative kind treats the target as a View and
 * turns scroll bar fading back on; a negative kind calls execute.
 */
package app.ui;

import android.view.View;

// Posted one second after a dialog opens: lets the content's scroll bar fade again (kinds 0 and 2). The
// coroutine form (DeferredRunnable) runs execute() instead.
public class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DelayedRunnable(Object context, boolean active) {
        // The boolean is ignored and kind becomes -1, so run always calls execute for objects
        // built this way.
        this(context, -1);
    }

    @Override
    public void run() {
        if (kind < 0) execute();
        else ((View) target).setScrollbarFadingEnabled(true);
    }

    public void execute() {
    }

    public void handleError(Object error) {
        // Only Throwables reach AppRuntime.reportError; any other error object is dropped.
        if (error instanceof Throwable) AppRuntime.reportError((Throwable) error);
    }
}
