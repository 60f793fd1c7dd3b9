/*
 * Static helpers for Robolectric tests that reset state outliving a single test and run the main
 * looper until a condition holds. unthrottle and forgetFileRoots reach private static fields by
 * reflection and turn a missing field into an AssertionError, so a renamed field fails the test
 * loudly. idleUntil alternates main-looper idling with short sleeps under a fixed deadline.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, so that answers of the replacement server arrive. */
final class TestSupport {
    /**
     * Not instantiable; everything is static.
     */
    private TestSupport() {
    }

    /**
     * Lets the next click through ClickThrottle: its last click outlives the test that made it, while each test's clock
     * restarts (advancing the clock past it instead makes every later test advance further).
     */
    static void unthrottle() {
        try {
            Field last = ClickThrottle.class.getDeclaredField("lastGlobal");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE, so that subtracting it from a current time still fits in a
            // long, where Long.MIN_VALUE itself would overflow.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** FileProvider keeps the roots of the first test's folders, while each test gets new folders. */
    static void forgetFileRoots() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, ten seconds from the first call.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the main-looper tasks that are due; the sleep then gives background
            // threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
