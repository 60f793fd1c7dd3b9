/*
 * Switches a window's status bar between light and default icon styling by changing window flags
 * and the light-status-bar system UI flag.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LightStatusBarWindow extends WindowHelper {

    public LightStatusBarWindow(Window window, View containerView) {
        super(window, containerView);
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        if (isLight) {
            // Translucent status is cleared and bar backgrounds are enabled before the light flag
            // is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
