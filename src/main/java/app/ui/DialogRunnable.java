/*
 * For kind 10, first is a continuation and second is the Throwable it fails with. For every other
 * kind, first is the dialog, second is the context to check and third is the Handler used to post
 * the next check.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

// Kind 2: while the developer options guide shows, checks each second and closes it once
// developer options are on. Kind 10: resumes a continuation with an error.
public final class DialogRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public DialogRunnable(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    public DialogRunnable(Object first, Object second, int kind, boolean flag) {
        // Leaves third null; this form fits kind 10, because the polling branch posts through
        // third.
        this(first, second, null, kind, flag);
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((kotlin.coroutines.Continuation) first).resumeWith(RuntimeSupport.createFailure((Throwable) second));
            return;
        }
        Dialog dialog = (Dialog) first;
        // Polling stops once the dialog is gone, so a guide the user dismissed ends the loop.
        if (!dialog.isShowing()) return;
        // Each run either closes the dialog or posts itself again 1000 ms later, so one post keeps
        // a single chain of checks going.
        if (TextHelper.isDevelopmentSettingsEnabled((Context) second)) dialog.dismiss();
        else ((Handler) third).postDelayed(this, 1000);
    }
}
