/*
 * Called by LoadThread with its finished map of package entries.
 */
package app.ui;

import java.util.Map;

// Stores a finished load in the cache, unless a newer load started, and serves the queue.
public final class LoadFinishedCallback {
    public final PackageInfoLoader loader;
    public final int generation;

    public LoadFinishedCallback(PackageInfoLoader loader, int generation) {
        this.loader = loader;
        this.generation = generation;
    }

    /**
     * A result from an older generation is dropped without touching the cache or the queue.
     * Otherwise the cache is replaced whole, and the queue is flushed only after the lock on
     * AppInfoLoader.class is released.
     */
    public void onLoaded(Map infos) {
        synchronized (AppInfoLoader.class) {
            if (generation != loader.generation) return;
            loader.infoCache.clear();
            loader.infoCache.putAll(infos);
            loader.loading = false;
        }
        loader.flushQueue();
    }
}
