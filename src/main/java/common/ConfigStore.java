/*
 * Every value is stored as a string and converted on read, so typed reads fall back to a default
 * when the key is absent or unreadable.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Settings of the update options screen, kept as strings in the preferences file "SampleAndroidCommon".
public final class ConfigStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        try {
            return prefs(context).getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(int def, Context context, String key) {
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so a missing key returns
            // def just as "abc" does.
            return Integer.parseInt(getString(context, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // "1" is true.
    public static boolean getBoolean(Context context, String key, boolean def) {
        String value = getString(context, key);
        // Only exactly "1" is true: "true" or "01" read as false.
        return value == null ? def : "1".equals(value);
    }

    // The notification modes ("op_update_noti_mode", comma separated).
    public static List<String> getStringList(Context context, List<String> def) {
        String value = getString(context, "op_update_noti_mode");
        // split drops trailing empty strings, so "a,b," gives [a, b], while "a,,b" keeps an empty
        // middle entry; the result is a new ArrayList, but def comes back as passed.
        return TextUtils.isEmpty(value) ? def : new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
