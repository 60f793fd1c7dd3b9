/*
 * Tracks which virtual view of a chip holds accessibility focus and which holds keyboard focus,
 * with Integer.MIN_VALUE meaning none. Node info is built to match that state, and focus changes
 * are reported as accessibility events through the chip's parent. Keyboard focus requires the chip
 * itself to be focused first. Moving focus to a new virtual view clears the old one, so a single
 * change can send two events.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

// Virtual views of a chip (0 the chip, 1 its close icon) and their accessibility and keyboard focus.
public final class ChipHost {
    public final Chip chip;
    public final View view;
    public final AccessibilityManager accessibilityManager;
    /**
     * Integer.MIN_VALUE is the no-focus value, and sendEventForVirtualView refuses to send for it.
     */
    public int accessibilityFocused = Integer.MIN_VALUE;
    public int keyboardFocused = Integer.MIN_VALUE;

    public ChipHost(Chip chip) {
        this.chip = chip;
        this.view = chip;
        accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public NodeInfoCompat getVirtualView(int virtualViewId) {
        // obtain(view, id) creates a node for the virtual child with that id inside the chip.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(view, virtualViewId);
        info.setEnabled(view.isEnabled());
        info.setFocusable(true);
        info.setFocused(keyboardFocused == virtualViewId);
        info.setAccessibilityFocused(accessibilityFocused == virtualViewId);
        return new NodeInfoCompat(info);
    }

    public boolean requestKeyboardFocusForVirtualView(int virtualViewId) {
        // The request fails when the chip can't take real focus or the id already has focus; the
        // second case sends no event.
        if ((!view.isFocused() && !view.requestFocus()) || keyboardFocused == virtualViewId) return false;
        // For example, with focus on 0 and a request for 1, the clear sends a focus event for 0
        // and then one is sent for 1.
        if (keyboardFocused != Integer.MIN_VALUE) clearKeyboardFocusForVirtualView(keyboardFocused);
        keyboardFocused = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocusForVirtualView(int virtualViewId) {
        if (keyboardFocused != virtualViewId) return false;
        keyboardFocused = Integer.MIN_VALUE;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = view.getParent();
        // When accessibility is off or the chip has no parent, no event is built and the method
        // returns false.
        if (virtualViewId == Integer.MIN_VALUE || parent == null || !accessibilityManager.isEnabled()) return false;
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(view, virtualViewId);
        event.setPackageName(view.getContext().getPackageName());
        // The parent decides whether the event is delivered and returns whether it was sent.
        return parent.requestSendAccessibilityEvent(view, event);
    }
}
