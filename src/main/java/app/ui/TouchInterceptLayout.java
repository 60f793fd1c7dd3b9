/*
 * Relative layout that copies intercepted touches to an OverlayDelegate set up with a tag, text
 * and URL, but never intercepts the touches itself.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
    public final OverlayDelegate delegate;
    public boolean touchLocked;

    public TouchInterceptLayout(Context context, String tag, String text, String url) {
        super(context);
        OverlayDelegate overlay = new OverlayDelegate(context);
        overlay.tag = tag;
        delegate = overlay;
        delegate.text = text;
        delegate.url = url;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While touchLocked is set the delegate sees nothing. Both paths return false, so child
        // views still receive every event.
        if (touchLocked) return false;
        delegate.onTouchEvent(event);
        return false;
    }


}
