/*
 * The static check shares one timestamp across all callers, while each instance keeps its own.
 * Both are synchronized, so two concurrent taps can't both pass.
 */
package app.ui;

import android.os.SystemClock;

// Drops a click that comes within 500 ms of the last allowed one.
public final class ClickThrottle {
    /**
     * Starting at Long.MIN_VALUE / 2 makes the first check pass without overflow, because now
     * minus this value stays positive and large.
     */
    private static long lastGlobal = Long.MIN_VALUE / 2;
    private long last = Long.MIN_VALUE / 2;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastGlobal < 500) return false;
        lastGlobal = now;
        return true;
    }

    public synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - last < 500) return false;
        last = now;
        return true;
    }
}
