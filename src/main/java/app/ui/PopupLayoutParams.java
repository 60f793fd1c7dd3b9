/*
 * bounds is final and starts at all zeros, so it is changed in place and never replaced.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

// Layout params with the child's decoration insets.
public class PopupLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect bounds = new Rect();

    public PopupLayoutParams(int width, int height) {
        super(width, height);
    }
}
