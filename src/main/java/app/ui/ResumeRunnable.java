/*
 * Defers delivery so that the request's callback runs on whichever thread executes this runnable,
 * with the list captured at construction.
 */
package app.ui;

import java.util.ArrayList;

// Delivers a loaded app list to a request's callback.
public final class ResumeRunnable implements Runnable {
    public final InfoRequest request;
    public final ArrayList infos;
    public final int kind;
    public final boolean flag;

    public ResumeRunnable(InfoRequest request, ArrayList infos, int kind, boolean flag) {
        this.request = request;
        this.infos = infos;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Passes the same list reference, not a copy, so changes made to it after construction are
        // seen by the callback.
        request.callback.onAppInfoLoaded(infos);
    }
}
