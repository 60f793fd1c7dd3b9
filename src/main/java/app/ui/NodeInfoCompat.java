/*
 * Wraps a platform AccessibilityNodeInfo by keeping the given reference in a public final field.
 */
package app.ui;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) { this.info = info; }
}
