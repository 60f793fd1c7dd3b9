/*
 * Receives a request code, a result code and an Intent; the base onResult does nothing.
 */
package app.ui;

import android.content.Intent;

public class ResultReceiver {
    public void onResult(int requestCode, int resultCode, Intent data) {
    }
}
