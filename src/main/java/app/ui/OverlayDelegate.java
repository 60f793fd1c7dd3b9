/*
 * Keeps tag, text and url as public mutable fields with no logic of their own. The constructor
 * ignores its context.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

// Ads SDK overlay touch watcher (plain: it watches nothing).
public final class OverlayDelegate {
    public String tag, text, url;

    public OverlayDelegate(Context context) {}

    public void onTouchEvent(MotionEvent event) {}
}
