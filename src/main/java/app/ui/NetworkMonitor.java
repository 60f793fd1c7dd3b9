/*
 * Declares a state holder: currentState returns null and update ignores its argument.
 */
package app.ui;

public class NetworkMonitor {
    public Object currentState() {
        return null;
    }

    public void update(Object state) {
    }
}
