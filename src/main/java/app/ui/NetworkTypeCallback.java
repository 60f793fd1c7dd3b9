/*
 * Listens for telephony display-info changes through TelephonyCallback, which exists from API 31.
 * The constructor ignores the monitor, and onDisplayInfoChanged leaves the reported info unused.
 */
package app.ui;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public NetworkTypeCallback(Object monitor) {
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
    }
}
