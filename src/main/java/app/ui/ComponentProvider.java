/*
 * Interface that exposes a Context plus settings, storage, options and notifier objects through
 * getters.
 */
package app.ui;

import android.content.Context;

public interface ComponentProvider {
    Context getContext();

    Settings getSettings();

    Storage getStorage();

    Options getOptions();

    Notifier getNotifier();
}
