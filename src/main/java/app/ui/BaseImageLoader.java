/*
 * Subclasses implement loadInBackground, which turns a LoadRequest into a Bitmap, and
 * getDataSource, which reports its DataSource. Both work with the cache, decoder, monitor,
 * callback and config that are fixed at construction and shared by every request the loader
 * handles.
 */
package app.ui;

import android.graphics.Bitmap;

// Loads one image request into a bitmap; subclasses read the source.
public abstract class BaseImageLoader {
    public final ImageCache cache;
    public final ImageDecoder decoder;
    public final ImageMonitor monitor;
    public final ImageCallback callback;
    public final ImageConfig config;

    public BaseImageLoader(ImageCache cache, ImageDecoder decoder, ImageMonitor monitor, ImageCallback callback, ImageConfig config) {
        this.cache = cache;
        this.decoder = decoder;
        this.monitor = monitor;
        this.callback = callback;
        this.config = config;
    }

    public abstract Bitmap loadInBackground(LoadRequest request);

    public abstract DataSource getDataSource();
}
