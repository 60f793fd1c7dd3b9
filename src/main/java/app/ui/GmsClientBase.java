/*
 * Connect and disconnect do nothing, and both state checks always return false.
 */
package app.ui;

// Stand-in for a Play-services client base: it never connects.
public abstract class GmsClientBase {
    public void checkAvailabilityAndConnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }
}
