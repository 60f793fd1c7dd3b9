/*
 * Declares one boolean flag, measurement.service.click_identifier_control, defaulting to false and
 * read through a FlagSource at the shared content URI.
 */
package app.ui;

import android.net.Uri;

public final class MeasurementFlags implements FlagsHolder {
    public static final Flag clickIdentifierFlag;

    static {
        Uri uri = FlagUris.getContentUri();
        clickIdentifierFlag = new FlagSource(uri, false, true).booleanFlag("measurement.service.click_identifier_control", false);
    }
}
