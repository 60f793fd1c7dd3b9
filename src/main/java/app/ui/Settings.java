/*
 * The window size is a public mutable field, also read through getWindowSize.
 */
package app.ui;

// Connection settings; the flow-control window defaults to 65535 bytes.
public class Settings {
    public int windowSize = 65535;

    public int getWindowSize() {
        return windowSize;
    }
}
