/*
 * A default layout manager with zero padding and no children: getChildAt always returns null.
 * Width is mutable.
 */
package app.ui;

import android.view.View;

public class LayoutManagerImpl {
    public int width;

    public int getPaddingLeft() {
        return 0;
    }

    public int getPaddingRight() {
        return 0;
    }

    public View getChildAt(int index) {
        return null;
    }
}
