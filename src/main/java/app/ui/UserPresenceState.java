/*
 * present starts false. launch starts the intent and logs any failure, such as no matching
 * activity, instead of throwing it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

// The ads SDK's record of whether the user is present (screen unlocked), and its activity starter.
public final class UserPresenceState {
    public boolean present;

    public static void launch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }
}
