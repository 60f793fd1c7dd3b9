/*
 * Static shortcuts that read and write a params object's start margin, which follows the layout
 * direction.
 */
package app.ui;

import android.view.ViewGroup;

public final class LayoutMargins {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) { return lp.getMarginStart(); }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int margin) { lp.setMarginStart(margin); }
}
