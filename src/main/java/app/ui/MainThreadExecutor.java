/*
 * A singleton that posts runnables to the main looper's queue.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable r) {
        // Makes a new Handler on each call; the runnable runs later and never inline.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
