/*
 * buildIntent puts the url, the titles and the share text into extras for the target screen.
 * openWebPage adds the user-agent name and launches the intent through InstallLauncher.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

// Opens a url in the app's web screen.
public final class FileOpener {
    public static Intent buildIntent(Context context, String url, String title, String subTitle, String shareAttachmentText, Class<?> activityClass) {
        // A null activityClass falls back to WebActivityHost.
        Intent intent = new Intent(context, activityClass == null ? WebActivityHost.class : activityClass);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("shareAttachmentText", shareAttachmentText);
        return intent;
    }

    public static boolean openWebPage(Context context, String url, String title, String subTitle, String shareAttachmentText, Class<?> activityClass, String uaAppName) {
        // A null context or an empty url returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(url)) return false;
        Intent intent = buildIntent(context, url, title, subTitle, shareAttachmentText, activityClass);
        intent.putExtra("name", uaAppName);
        // The result is whatever InstallLauncher.launch reports.
        return InstallLauncher.getInstance().launch(context, intent, true);
    }
}
