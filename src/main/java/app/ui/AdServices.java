/*
 * Singleton whose deviceInfo field points back to itself, so instance.deviceInfo.getVersionString
 * works; the context is ignored.
 */
package app.ui;

import android.content.Context;

// Stand-in for the ads SDK's device info: the version string is the SDK version as given.
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final AdServices deviceInfo = this;

    public String getVersionString(Context context, String afmaVersion) {
        return afmaVersion;
    }
}
