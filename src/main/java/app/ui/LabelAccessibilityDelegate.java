/*
 * Accessibility delegate that marks the host view as labeled by the EditText inside the owner's
 * layout. The standard node setup runs first, and the label is then added to that node.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextFieldHolder owner;

    public LabelAccessibilityDelegate(TextFieldHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.owner.layout.getEditText();
        // If the layout has no EditText yet, the node keeps whatever the superclass set.
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
