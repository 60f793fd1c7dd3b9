/*
 * Menu.setGroupDividerEnabled exists only from Android P, so on older versions the call is
 * silently skipped.
 */
package common;

import android.os.Build;
import android.view.Menu;

public final class MenuUtils {
    public static void setGroupDividerEnabled(Menu menu, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) menu.setGroupDividerEnabled(enabled);
    }
}
