/*
 * A Handler on the constructing thread's looper. It forwards each message to delegate, and logs
 * any RuntimeException raised during dispatch instead of throwing it.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

// Wraps a toast's handler (API 25) so that a window token that died before the toast showed does not crash the app.
public final class WrappedHandler extends Handler {
    public final int kind;
    public Handler delegate;

    public WrappedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            // super.dispatchMessage runs the message's callback or handleMessage, so failures
            // inside the delegate also land in this catch.
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // When no delegate is set, messages are dropped.
        if (delegate != null) delegate.handleMessage(msg);
    }
}
