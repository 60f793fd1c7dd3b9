/*
 * Static helpers over one private preferences file, plus package, device, store and download
 * queries. Every preference call goes through prefs, which records the application context in
 * appContext the first time. appContext therefore stays null until some preference method has run,
 * and UiHelper and SystemChecks depend on it. Readers return the default when a key holds another
 * type, and package lookups turn failures into values such as null, -1 or false instead of
 * throwing.
 */
package app.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.trinea.developer.options.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

// The app's settings in the preferences file "CommonPrefs", and facts about the app and device.
public final class SystemInfoHelper {
    /**
     * Set once, by the first preference call, and never cleared.
     */
    public static Context appContext;

    private static SharedPreferences prefs(Context context) {
        // Storing the application context rather than the caller's context keeps an activity from
        // being held by this static field. Later calls leave the stored value unchanged.
        if (appContext == null) appContext = context.getApplicationContext();
        // MODE_PRIVATE limits the file to this app. The file is named here and is not read from
        // appContext.
        return context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        try {
            return prefs(context).getString(key, def);
        } catch (ClassCastException e) {
            // Reached when the key holds a value that is not a string, so a key stored with the
            // wrong type falls back to def.
            return def;
        }
    }

    public static void putString(Context context, String key, String value) {
        // apply writes asynchronously: the value is visible in memory at once but may not be on
        // disk yet.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        try {
            return prefs(context).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    /**
     * The default comes first in the argument list, unlike getString and getBoolean, so arguments
     * must not be passed in their order.
     */
    public static int getInt(int def, Context context, String key) {
        try {
            return prefs(context).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static void saveInt(int value, Context context, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for basic info; any error, such as an unknown package, gives null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // -1 means the package info could not be read.
        return info == null ? -1 : info.versionCode;
    }

    // {versionName, versionCode}
    public static String[] getVersionInfo(Context context) {
        PackageInfo info = packageInfo(context);
        // On failure the pair is "" and "-1", the same -1 that getVersionCode returns.
        return info == null ? new String[]{"", "-1"} : new String[]{TextHelper.toStringOrEmpty(info.versionName), String.valueOf(info.versionCode)};
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Returns null only when the context gives no application info.
        return info == null ? null : TextHelper.toStringOrEmpty(info.loadLabel(context.getPackageManager()));
    }

    public static String getDeviceInfo(Context context) {
        // Manufacturer, model and API level joined by slashes; the context is not used.
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }

    // {width, height} in pixels
    public static int[] getScreenSize(Context context) {
        // Read from the context's resources, so width and height follow the current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    // Installed, and unless installedEnough also enabled.
    public static boolean isPackageEnabled(Context context, String packageName, boolean installedEnough) {
        try {
            PackageManager pm = context.getPackageManager();
            // An unknown package throws here and is caught as false. The lookup runs before the
            // installedEnough shortcut, so a missing package gives false in both modes.
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            if (installedEnough) return true;
            int state = pm.getApplicationEnabledSetting(packageName);
            // Requires the manifest enabled flag and no disabled setting of any of the three
            // kinds; both the default and the explicitly enabled states pass.
            return info.enabled && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            return false;
        }
    }

    // The store that installed the app, or null.
    public static String getMarketPackage(Context context) {
        return UrlUtils.getInstaller(context);
    }

    public static boolean openMarket(Activity activity, String packageName, String marketPackage, boolean toastOnFailure) {
        // The market: scheme opens a store's details page for packageName.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
            // The named store is tried first with no toast, so if it is missing nothing is shown
            // to the user yet.
            if (InstallLauncher.getInstance().launch(activity, intent, false)) return true;
            // Clearing the package lets any store that handles the link open it, and only this
            // second attempt toasts when toastOnFailure is set.
            intent.setPackage(null);
        }
        return InstallLauncher.getInstance().launch(activity, intent, toastOnFailure);
    }

    // A file already at path with the expected MD5 is installed as is; otherwise it is downloaded. A failed
    // enqueue reports update error 202 (startDownload reports 200 and 201).
    public static void enqueueDownload(Activity activity, DownloadManager.Request request, String path, String md5, DownloadFinishCallback callback) {
        File file = new File(path);
        if (file.exists()) {
            // An existing file is reused only when md5 is given and matches, ignoring case. In
            // that case it is opened, and callback never sees an id.
            if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(fileMd5(file))) {
                AppUtils.openFile(activity, path);
                return;
            }
            // A file that does not match, or one with no md5 to check, is deleted so the download
            // starts from scratch.
            file.delete();
        }
        try {
            // The id lets the callback follow this download in DownloadManager.
            long id = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            if (callback != null) callback.onEnqueued(id);
        } catch (Exception e) {
            // The code 202 is appended straight after the localised message.
            ToastUtils.showToast(activity, activity.getString(R.string.update_error) + 202, 1);
        }
    }

    private static String fileMd5(File file) {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // Reads in 8192-byte chunks, so a large file never has to fit in memory.
            for (int n; (n = in.read(buf)) != -1; ) digest.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            // Each byte gives two lowercase hex digits; the comparison in enqueueDownload ignores
            // case anyway.
            for (byte b : digest.digest()) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // null never equals a given md5, so a failed read leads to a fresh download.
            return null;
        }
    }
}
