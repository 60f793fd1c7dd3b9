/*
 * Registers at most one change listener per named SharedPreferences file, where "__default__"
 * selects the default preferences. Each listener is kept in a map keyed by name, and callbacks are
 * collected separately. Both methods synchronize on the registry, so watching and adding callbacks
 * are safe across threads. The registry itself supplies the context and settings to the listeners
 * it creates.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferenceListenerRegistry {
    public final Context context;
    public final zzbym settings;
    public final HashMap listeners = new HashMap<>();
    public final ArrayList callbacks = new ArrayList<>();

    public PreferenceListenerRegistry(Context context, zzbym settings) {
        this.context = context;
        this.settings = settings;
    }

    public synchronized void watchPreferences(String name) {
        // Repeat calls for a name are ignored, so no second listener is registered.
        if (listeners.containsKey(name)) return;

        SharedPreferences preferences;
        if (Objects.equals(name, "__default__")) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        PreferenceChangeListener listener = new PreferenceChangeListener(this, name, 0);
        // The map holds a strong reference, because SharedPreferences keeps its listeners only
        // weakly and an unreferenced listener could be collected.
        listeners.put(name, listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public synchronized void addCallback(zzbyy callback) {
        callbacks.add(callback);
    }

}
