/*
 * Answers two build-time questions. Instant app support is reported from API 26 (Android O) on,
 * and the update mode is read from the integer resource cchannel.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import cn.trinea.developer.options.R;

public class Registry {
    public static boolean isInstantAppSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // The build's channel; 2 offers the store update only.
    public static int getUpdateMode(Context context) {
        return context.getResources().getInteger(R.integer.cchannel);
    }
}
