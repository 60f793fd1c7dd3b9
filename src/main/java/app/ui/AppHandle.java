/*
 * Mutable holder of an application context and a name, "[DEFAULT]" unless changed, which also
 * serves as the persistence key.
 */
package app.ui;

import android.content.Context;

// The owning app instance of a persisted installation.
public class AppHandle {
    public Context applicationContext;
    public String name = "[DEFAULT]";

    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return name;
    }
}
