/*
 * Works out a lowercase maker key from Build.MANUFACTURER, and tells Xiaomi and Redmi devices
 * apart by a system property.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class WebSettingsCache {
    public static final Map<String, Integer> pageTable = new HashMap<>();
    public static final Map<String, Integer> pathTable = new HashMap<>();

    // The maker key of the developer options guide, e.g. "miui", "hyperos", "huawei", "samsung".
    public static String manufacturer() {
        // Locale.ROOT keeps the lowercasing independent of the user's language; a null maker
        // becomes an empty key.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        // A non-empty ro.mi.os.version.name gives "hyperos"; a missing property, or a failed
        // lookup that returns null, gives "miui".
        if ("xiaomi".equals(maker) || "redmi".equals(maker)) return TextUtils.isEmpty(systemProperty("ro.mi.os.version.name")) ? "miui" : "hyperos";
        return maker;
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; any error yields
            // null.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
