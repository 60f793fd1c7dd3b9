/*
 * Relative padding: start and end follow the layout direction, so in right-to-left layouts start
 * is the right side.
 */
package app.ui;

import android.view.View;

public final class ViewPadding {
    public static int getPaddingStart(View view) { return view.getPaddingStart(); }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) { view.setPaddingRelative(start, top, end, bottom); }
}
