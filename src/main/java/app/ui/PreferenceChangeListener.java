/*
 * Holds the registry, the preferences file name and a kind, all fixed at construction.
 * onSharedPreferenceChanged receives the changed key but does nothing with it. Since Android 11
 * the platform passes a null key after the file is cleared.
 */
package app.ui;

import android.content.SharedPreferences;

// Registered by PreferenceListenerRegistry for one preferences file.
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceListenerRegistry registry;
    public final String name;
    public final int kind;

    public PreferenceChangeListener(PreferenceListenerRegistry registry, String name, int kind) {
        this.registry = registry;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }
}
