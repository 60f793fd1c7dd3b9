/*
 * Immutable bundle of a context, an SDK version string and a url, all fixed at construction; zzb
 * has an empty body.
 */
package app.ui;

import android.content.Context;

// Stand-in for an ads SDK request: it loads nothing.
public final class AdLoadRequest {
    public final Context context;
    public final String afmaVersion;
    public final String url;

    public AdLoadRequest(Context context, String afmaVersion, String url) {
        this.context = context;
        this.afmaVersion = afmaVersion;
        this.url = url;
    }

    public void zzb() {
    }
}
