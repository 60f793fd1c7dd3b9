/*
 * isLaidOut is true once the view has been through at least one layout since it was last attached.
 */
package app.ui;

import android.view.View;

public final class ViewStateUtils {
    public static boolean isLaidOut(View view) { return view.isLaidOut(); }
}
