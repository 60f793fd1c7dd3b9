/*
 * Declares delivery of an activity result as a request code, a result code and an Intent.
 */
package app.ui;

import android.content.Intent;

public interface PermissionRequester {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
