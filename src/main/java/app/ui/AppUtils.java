/*
 * Static helpers for preferences, storage paths, installing a downloaded package and small
 * drawable and number utilities.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AppUtils {
    // Written to "ExampleAndroidCommon", where UpdateHelper reads it.
    public static void saveString(Context context, String key, String value) {
        // apply writes in the background: the value is visible in memory at once but may not be on
        // disk yet.
        context.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // A folder the app can write to without a permission.
    public static String getBaseDir(Context context) {
        // Null when shared storage is not currently available.
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getPath();
    }

    // The shared storage root (removable storage is not looked up).
    public static String getLabel(Context context, boolean removable) {
        return Environment.getExternalStorageDirectory().getPath();
    }

    // Installs the downloaded package at path.
    public static void openFile(Activity activity, String path) {
        if (activity == null || TextUtils.isEmpty(path)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(path));
            }
        } catch (Exception e) {
            // A path outside the provider's configured roots throws here, and the install is
            // skipped.
            KotlinIntrinsics.logException(e);
            return;
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        InstallLauncher.getInstance().install(activity, intent, true);
    }

    public static int toInt(double value) {
        // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2; NaN gives 0 and out-of-range
        // values clamp to the int limits.
        return (int) value;
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    public static boolean setLayoutDirection(Drawable drawable, int direction) {
        // Below API 23 nothing is changed and false is returned.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable.setLayoutDirection(direction);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode def) {
        // Maps an integer attribute value to a mode, so 5 gives SRC_IN; unlisted values return def
        // unchanged.
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return def;
        }
    }
}
