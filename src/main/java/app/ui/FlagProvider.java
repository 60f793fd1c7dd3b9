/*
 * Interface that looks up a FlagSource for a URI and a boolean option.
 */
package app.ui;

import android.net.Uri;

public interface FlagProvider {
    FlagSource getFlag(Uri uri, boolean z);
}
