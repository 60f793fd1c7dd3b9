package app.ui;

import android.net.Uri;

/**
 * Built from a uri and two options that it does not keep; booleanFlag returns null for any name
 * and default.
 */
public class FlagSource {
    public Object context;
    public FlagSource(Uri uri, boolean skipGservices, boolean preferContentProvider) {
    }

    public Flag booleanFlag(String name, boolean defaultValue) {
        return null;
    }
}
