/*
 * getContentUri always returns Uri.EMPTY.
 */
package app.ui;

import android.net.Uri;

public final class FlagUris {
    public static Uri getContentUri() {
        return Uri.EMPTY;
    }
}
