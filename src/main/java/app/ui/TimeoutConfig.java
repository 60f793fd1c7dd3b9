/*
 * Holds a mutable timeout in milliseconds that starts at 0; the constructor does not keep kind.
 */
package app.ui;

public class TimeoutConfig {
    public long timeoutMillis;

    public TimeoutConfig(int kind) {
    }
}
