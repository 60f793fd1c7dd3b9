/*
 * Subclasses supply the padding and the child lookup; height is a plain mutable field.
 */
package app.ui;

import android.view.View;

// Lays out a list's children; the list's height and padding.
public abstract class LayoutManagerHost {
    public int height;

    public abstract int getPaddingTop();

    public abstract int getPaddingBottom();

    public abstract View getChildAtIndex(int index);
}
