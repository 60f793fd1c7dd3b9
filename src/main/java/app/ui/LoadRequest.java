/*
 * Holds the Uri of something to load; the field is mutable.
 */
package app.ui;

import android.net.Uri;

public class LoadRequest {
    public Uri uri;
}
