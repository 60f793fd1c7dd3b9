/*
 * Keeps only the config it is given; checkUpdate does nothing in this class.
 */
package app.ui;

// Base of LazyAdapter; a receiver of type 0 asks it to check for an update (plain).
public class Updater {
    public Object config;

    public Updater(Object config, Object mode) {
        this.config = config;
    }

    public void checkUpdate() {
    }
}
