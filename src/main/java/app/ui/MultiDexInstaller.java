/*
 * Decides once, at class load, whether the running VM reports a version with built-in multidex.
 * install only logs a warning that names the APK.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import java.io.File;

// Multidex: a VM with built-in multidex (ART, java.vm.version 2.1 and up) loads every dex file itself.
public final class MultiDexInstaller {
    public static final boolean isVmCapable = isCapable(System.getProperty("java.vm.version"));

    /**
     * Only the leading digits of the first two dot-separated parts are read. "2.1.0" gives 2 and
     * 1, so true; "1.6.0" gives false. A null version, a lone "2" or a part with no leading digit
     * throws, and the catch turns that into false.
     */
    static boolean isCapable(String version) {
        try {
            String[] parts = version.split("\\.");
            int major = Integer.parseInt(parts[0].replaceAll("\\D.*", ""));
            return major > 2 || major == 2 && Integer.parseInt(parts[1].replaceAll("\\D.*", "")) >= 1;
        } catch (Exception e) {
            return false;
        }
    }

    // Reached only on a legacy VM, which the app's minimum API (21) rules out.
    public static void install(Context context, File sourceApk, File dataDir) {
        Log.w("MultiDex", "No multidex support on this VM for " + sourceApk);
    }
}
