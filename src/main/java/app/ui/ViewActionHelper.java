/*
 * Passes the action and its arguments to View.performAccessibilityAction and returns whether the
 * view handled it.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

public final class ViewActionHelper {
    public static boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        return view.performAccessibilityAction(action, arguments);
    }
}
