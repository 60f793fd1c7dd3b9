/*
 * A content observer that marks FlagStore's shared flag as invalidated whenever the watched
 * content changes.
 */
package app.ui;

import android.database.ContentObserver;
import android.os.Handler;

public class InvalidationObserver extends ContentObserver {
    public final int kind;

    public InvalidationObserver(Handler handler, int kind) {
        super(handler);
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, and onChange runs on the given handler's thread.
        FlagStore.invalidated.set(true);
    }
}
