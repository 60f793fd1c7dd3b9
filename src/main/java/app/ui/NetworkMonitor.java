package app.ui;

public class NetworkMonitor {
    public static final String TAG = "NetworkMonitor";

    public Object currentState() {
        return null;
    }

    public void update(Object state) {
    }
}
