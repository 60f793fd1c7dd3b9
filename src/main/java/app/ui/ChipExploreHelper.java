package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipExploreHelper extends ResumeAction {
    public final ChipHost host;
    public ChipExploreHelper(ChipHost host) {
        super(2);
        this.host = host;
    }

    @Override
    public final NodeInfoCompat findFocus(int focus) {
        int i = focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY ? host.accessibilityFocused : host.keyboardFocused;
        // Integer.MIN_VALUE means no virtual view has that focus, so null is returned.
        return i == Integer.MIN_VALUE ? null : createNodeInfo(i);
    }

    @Override
    public final NodeInfoCompat createNodeInfo(int virtualViewId) {
        // obtain copies the stored node info, so the caller can change the result without touching
        // the host's copy.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(host.getVirtualView(virtualViewId).info);
        return new NodeInfoCompat(obtain);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        View view = host.view;
        if (virtualViewId != View.NO_ID) {
            // ACTION_FOCUS
            if (action == 1) {
                return host.requestKeyboardFocusForVirtualView(virtualViewId);
            }
            // ACTION_CLEAR_FOCUS
            if (action == 2) {
                return host.clearKeyboardFocusForVirtualView(virtualViewId);
            }
            // ACTION_ACCESSIBILITY_FOCUS
            if (action == 64) {
                AccessibilityManager manager = host.accessibilityManager;
                // Accessibility focus moves only while touch exploration is on. Otherwise, or if
                // the view already has focus, the call returns false.
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    int focused = host.accessibilityFocused;
                    if (focused != virtualViewId) {
                        // The old holder gets 65536 (focus cleared) before the new one gets 32768
                        // (focus gained), so at most one virtual view holds accessibility focus.
                        if (focused != Integer.MIN_VALUE) {
                            host.accessibilityFocused = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEventForVirtualView(focused, 65536);
                        }
                        host.accessibilityFocused = virtualViewId;
                        view.invalidate();
                        host.sendEventForVirtualView(virtualViewId, 32768);
                        return true;
                    }
                }
                return false;
            }
            // ACTION_CLEAR_ACCESSIBILITY_FOCUS
            if (action == 128) {
                if (host.accessibilityFocused == virtualViewId) {
                    host.accessibilityFocused = Integer.MIN_VALUE;
                    view.invalidate();
                    host.sendEventForVirtualView(virtualViewId, 65536);
                    return true;
                }
                return false;
            }
            // Any other action falls through here and returns false unless it is a handled click.
            boolean handled = false;
            Chip chip = host.chip;
            // ACTION_CLICK: 0 is the chip itself, 1 its close icon
            if (action == 16) {
                if (virtualViewId == 0) {
                    return chip.performClick();
                }
                if (virtualViewId == 1) {
                    // A close-icon click plays the sound even without a listener, but counts as
                    // handled only when a listener runs.
                    chip.playSoundEffect(0);
                    View.OnClickListener listener = chip.o0O00Ooo00;
                    if (listener != null) {
                        listener.onClick(chip);
                        handled = true;
                    }
                    if (chip.Oo0ooOoo) {
                        chip.OoOooO000.sendEventForVirtualView(1, 1);
                    }
                }
            }
            return handled;
        } else {
            // View.NO_ID addresses the host view itself, so the standard view action handling is
            // used.
            WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
            return ViewActionHelper.performAccessibilityAction(view, action, arguments);
        }
    }

}
