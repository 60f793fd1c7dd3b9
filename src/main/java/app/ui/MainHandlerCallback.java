/*
 * Returns false for every message, so the Handler's own handleMessage then runs.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

public class MainHandlerCallback implements Handler.Callback {
    public MainHandlerCallback(Object owner, int kind) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
