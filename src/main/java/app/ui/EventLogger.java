/*
 * Preference and argument-count helpers. Timestamps are stored as longs in one shared preferences
 * file, and the check methods throw when a call has too few or too many arguments.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public final class EventLogger {
    // Written to "SampleAndroidCommon", where MainApplication reads first_open_time.
    public static void saveLong(long value, Context context, String key) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    // Keeps the time of the event's last occurrence under its name.
    public static void logEvent(long time, Context context, String event) {
        // Null or empty names are skipped; logging the same name again overwrites the earlier
        // time.
        if (!TextUtils.isEmpty(event)) saveLong(time, context, event);
    }

    public static void checkAtLeast(String name, int count, List<?> args) {
        // Example: the name max, a count of 2 and a single argument throw "max expects at least 2
        // arguments".
        if (args.size() < count) throw new IllegalArgumentException(name + " expects at least " + count + " arguments");
    }

    public static void checkAtMost(String name, int count, List<?> args) {
        if (args.size() > count) throw new IllegalArgumentException(name + " expects at most " + count + " arguments");
    }
}
