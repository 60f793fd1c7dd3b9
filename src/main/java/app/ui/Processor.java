/*
 * Holds a shared lock object, a set of cancelled work ids and two maps from work id to
 * WorkerWrapper, one for foreground work and one for enqueued work.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

// Keeps the running works by id, in the foreground or enqueued.
public final class Processor {
    public final Object lock = new Object();
    public final HashSet<String> cancelledIds = new HashSet<>();
    public final HashMap<String, WorkerWrapper> foregroundWorkMap = new HashMap<>();
    public final HashMap<String, WorkerWrapper> enqueuedWorkMap = new HashMap<>();

    /**
     * Returns false for a null wrapper. Otherwise it sets the wrapper's interrupted flag and
     * returns true; the id plays no part in the result.
     */
    public static boolean interrupt(String id, WorkerWrapper wrapper) {
        if (wrapper == null) return false;
        wrapper.interrupted = true;
        return true;
    }

    // No foreground service runs in this app, so there is none to stop.
    public void stopForegroundService() {}
}
