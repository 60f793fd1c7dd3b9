/*
 * Registers a broadcast receiver and passes the export flags only on API 33 and above.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverCompat {
    // flags: Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED (API 33+).
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Below API 33 the flags are dropped and the two-argument overload runs. Either way the
        // result is the current sticky Intent matching the filter, or null if there is none.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.registerReceiver(receiver, filter, flags) : context.registerReceiver(receiver, filter);
    }
}
