/*
 * Answers accessibility queries and actions for a chip's virtual views and keeps all state in the
 * ChipHost it wraps. findFocus and createNodeInfo turn the host's stored focus ids into fresh node
 * copies. performAction sends keyboard focus requests to the host and tracks accessibility focus
 * in host.accessibilityFocused, where Integer.MIN_VALUE means no holder. Clicks map to the chip or
 * its close icon, and actions on View.NO_ID go to the host view itself.
 */
package app.ui;

import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;


public final class ChipExploreHelper extends ResumeAction {
    /**
     * Holds the focus ids, the view, the chip and the event sender that every method here reads or
     * updates.
     */
    public final ChipHost host;
    public ChipExploreHelper(ChipHost host) {
        super(2);
        this.host = host;
    }

    @Override
    public final NodeInfoCompat findFocus(int focus) {
        // FOCUS_ACCESSIBILITY reads the accessibility-focus id, and any other focus type, such as
        // input focus, reads the keyboard-focus id.
        int i = focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ? host.accessibilityFocused : host.keyboardFocused;
        // Integer.MIN_VALUE means no virtual view holds this kind of focus, so null is returned
        // instead of a node.
        return i == Integer.MIN_VALUE ? null : createNodeInfo(i);
    }

    @Override
    public final NodeInfoCompat createNodeInfo(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(info) makes a new copy, so callers can change the returned
        // node without touching the host's stored info.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(host.getVirtualView(virtualViewId).info);
        return new NodeInfoCompat(obtain);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        View view = host.view;
        // View.NO_ID addresses the host view itself rather than a virtual child, and that case
        // goes to the else branch.
        if (virtualViewId != View.NO_ID) {
            if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
                return host.requestKeyboardFocusForVirtualView(virtualViewId);
            }
            if (action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                return host.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                AccessibilityManager manager = host.accessibilityManager;
                // Accessibility focus moves only while touch exploration is on. Otherwise, or when
                // the target already holds focus, the action returns false.
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    int focused = host.accessibilityFocused;
                    if (focused != virtualViewId) {
                        // The old holder is told its focus is cleared before the new one is told
                        // it gained focus, so at most one virtual view holds accessibility focus.
                        if (focused != Integer.MIN_VALUE) {
                            host.accessibilityFocused = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEventForVirtualView(focused, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        }
                        host.accessibilityFocused = virtualViewId;
                        view.invalidate();
                        host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        return true;
                    }
                }
                return false;
            }
            if (action == AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                // Only the current holder can clear focus. A request for any other id leaves focus
                // as it is and returns false.
                if (host.accessibilityFocused == virtualViewId) {
                    host.accessibilityFocused = Integer.MIN_VALUE;
                    view.invalidate();
                    host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    return true;
                }
                return false;
            }
            boolean handled = false;
            Chip chip = host.chip;
            // Virtual view 0 is the chip itself, 1 its close icon.
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                if (virtualViewId == 0) {
                    return chip.performClick();
                }
                // For the close icon the click sound plays even when no listener is set, but true
                // is returned only when a listener ran.
                if (virtualViewId == 1) {
                    chip.playSoundEffect(SoundEffectConstants.CLICK);
                    View.OnClickListener listener = chip.onCloseIconClickListener;
                    if (listener != null) {
                        listener.onClick(chip);
                        handled = true;
                    }
                    // The click event for virtual view 1 goes out through the chip's own touch
                    // helper, and only while that helper is enabled.
                    if (chip.touchHelperEnabled) {
                        chip.touchHelper.sendEventForVirtualView(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                    }
                }
            }
            // Any other action, or a click on an id other than 0 or 1, returns false.
            return handled;
        } else {
            // Host-level actions go to ViewActionHelper together with the real view.
            return ViewActionHelper.performAccessibilityAction(view, action, arguments);
        }
    }

}
