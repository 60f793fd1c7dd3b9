/*
 * Reports whether the view is set to fit system windows, read straight from View.
 */
package app.ui;

import android.view.View;

public final class ViewApi {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
