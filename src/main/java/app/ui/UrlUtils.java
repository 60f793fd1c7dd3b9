/*
 * Static helpers that answer questions about the running app from its Context. The cchannel
 * integer resource decides both the agreement need and the channel string, and the resource
 * configuration gives the locale. The package manager supplies the installer and the signing
 * certificate. Nothing is cached, so every call reads again, and package manager failures come
 * back as null or an empty string rather than as exceptions. launch is the one method that acts:
 * it adds a DialogFragment to an activity.
 */
package app.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.trinea.developer.options.R;

import java.security.MessageDigest;
import java.util.Locale;

// App-wide facts: agreement, channel, locale, install source, and showing dialog fragments.
public final class UrlUtils {
    /**
     * Boxed, so it stays null until some code assigns it.
     */
    public static Boolean isDebuggable;
    public static boolean isAgreed;
    /**
     * Starts as an empty array rather than null.
     */
    public static ComponentAlias[] aliases = new ComponentAlias[0];

    public static boolean needsAgreement(Context context) {
        int channel = context.getResources().getInteger(R.integer.cchannel);
        // Only channel values 2 and 3 require the agreement; any other value, including 0, gives
        // false.
        return channel == 2 || channel == 3;
    }

    public static String getChannel(Context context) {
        return String.valueOf(context.getResources().getInteger(R.integer.cchannel));
    }

    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // From Android N the configuration holds a locale list whose first entry is the primary
        // one; older versions only have the single config.locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    // A tag such as "zh-CN", or the bare language when no country is set.
    public static String getLanguage(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) return null;
        // Example: a locale of language "pt" and country "BR" gives "pt-BR", while "fr" with an
        // empty country gives just "fr".
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }

    public static boolean isChinaRegion(Context context) {
        Locale locale = getLocale(context);
        // Case does not matter, so a country of "cn" also counts; a null locale gives false.
        return locale != null && "CN".equalsIgnoreCase(locale.getCountry());
    }

    static String getInstaller(Context context) {
        try {
            // Any exception from the package manager, for example for an unknown package, is
            // swallowed and reported as null, meaning no known installer.
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isFromMarket(Context context) {
        String installer = getInstaller(context);
        // A null or empty installer, or one whose package name contains "packageinstaller", gives
        // false; any other installer name gives true.
        return !TextUtils.isEmpty(installer) && !installer.contains("packageinstaller");
    }

    // Installed from Google Play, whose rules forbid updates, payments and links from outside it.
    public static boolean isRestricted(Context context) {
        // The comparison is exact, so a null installer never counts as restricted.
        return "com.android.vending".equals(getInstaller(context));
    }

    public static boolean isRestricted(Context context, boolean isCooking) {
        // isCooking alone is enough to restrict, and in that case the installer is not looked up
        // at all.
        return isCooking || isRestricted(context);
    }

    public static boolean isAvailable(Context context) {
        // Non-activity contexts, such as the application, always count as available; an activity
        // counts only while it is neither finishing nor destroyed.
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    // MD5 of the app's signing certificate, in hex.
    public static String getSignature(Context context) {
        try {
            // Only the first signature is hashed; any further certificates are ignored.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            StringBuilder sb = new StringBuilder();
            // Each digest byte is masked to 0..255 and printed as two lowercase hex digits, so
            // byte -1 becomes "ff" and the whole result has 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // Any failure gives the same empty string as an unsigned package, so callers cannot
            // tell the two apart.
            return "";
        }
    }

    public static void launch(Activity activity, DialogFragment fragment, Bundle args, boolean allowStateLoss) {
        // A null activity, a null fragment or a finishing activity makes the call do nothing.
        if (activity == null || fragment == null || activity.isFinishing()) return;
        try {
            // Arguments must be set before the fragment is added; a null bundle keeps whatever
            // arguments the fragment already had.
            if (args != null) fragment.setArguments(args);
            // The class name serves as the tag, so two fragments of one class share a tag.
            String tag = fragment.getClass().getName();
            // show commits normally, which throws once the activity has saved its state;
            // commitAllowingStateLoss adds the fragment anyway, at the risk of losing it on a
            // state restore.
            if (allowStateLoss) activity.getFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            else fragment.show(activity.getFragmentManager(), tag);
        } catch (Exception e) {
            // Errors, such as adding a fragment that is already added, are logged and never
            // rethrown.
            KotlinIntrinsics.logException(e);
        }
    }
}
