/*
 * Static pass-throughs that read or set the content change types of an AccessibilityEvent.
 */
package app.ui;

import android.view.accessibility.AccessibilityEvent;

/** Helper class for use of {@link AccessibilityEvent} methods. */
public abstract class AccessibilityEventHelper {
    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    public static void setContentChangeTypes(AccessibilityEvent event, int type) {
        event.setContentChangeTypes(type);
    }
}
