/*
 * Immutable pair of a result code and its returned intent, both set once in the constructor;
 * nothing checks the intent for null.
 */
package app.ui;

import android.content.Intent;

// Result code and data an activity returned.
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
