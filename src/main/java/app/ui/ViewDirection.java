/*
 * Returns the view's resolved layout direction, left-to-right or right-to-left, straight from
 * View.
 */
package app.ui;

import android.view.View;

public final class ViewDirection {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
