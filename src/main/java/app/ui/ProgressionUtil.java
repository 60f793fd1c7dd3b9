/*
 * Works out, without looping, where a stepped count from start toward end stops, using remainders
 * that are never negative.
 */
package app.ui;

// Last element of the progression start..end by step (the value a stepped loop ends on).
public final class ProgressionUtil {
    public static int getLastElement(int start, int end, int step) {
        if (step > 0) {
            // Example with start 1, step 3: end 10 gives mod(10,3) 1 minus mod(1,3) 1, so 0, and
            // the result is 10, reached by 1, 4, 7, 10. End 9 gives mod(0 - 1, 3) 2, so the result
            // is 7.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        if (step < 0) {
            return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    /**
     * For positive b the result is always in [0, b), unlike %, which keeps the sign of a: mod(-1,
     * 3) is 2.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }
}
