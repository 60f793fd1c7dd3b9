/*
 * Static helpers for API level checks, per-app language wrapping of a context, showing dialogs
 * only while their activity lives, and replacing a dialog button's click listener.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import java.util.Locale;

public final class ApiLevelChecker {
    public static boolean isAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    // Applies the language chosen in the settings ("app_language") to the app's base context.
    public static Context wrapContext(Context context) {
        String code = SystemInfoHelper.getString(context, "app_language", "follow_system");
        if (code == null || "follow_system".equals(code)) return context;
        // Stored codes may use underscores: "pt_BR" becomes the tag "pt-BR".
        Locale locale = Locale.forLanguageTag(code.replace('_', '-'));
        // Changes the process-wide default locale as well, not only the returned context.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Only the returned context carries the locale; the passed context keeps its
        // configuration.
        return context.createConfigurationContext(config);
    }

    // Shows the dialog only while its activity lives.
    public static void showDialog(Context context, Dialog dialog) {
        if (dialog == null) return;
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;
        try {
            dialog.show();
        } catch (Exception e) {
            KotlinIntrinsics.logException(e);
        }
    }

    public static void setButtonListener(DialogInterface dialog, int which, View.OnClickListener listener) {
        // Positive maps to button1, negative to button2, and neutral or any other value to
        // button3. A view listener replaces the dialog's own click handling, so an AlertDialog no
        // longer dismisses itself on that button.
        int id = which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1
                : which == DialogInterface.BUTTON_NEGATIVE ? android.R.id.button2 : android.R.id.button3;
        View button = dialog instanceof Dialog ? ((Dialog) dialog).findViewById(id) : null;
        if (button != null) button.setOnClickListener(listener);
    }
}
