/*
 * Eager singleton reached through get; report has an empty body.
 */
package app.ui;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker get() {
        return INSTANCE;
    }

    public void report() {
    }
}
