/*
 * run opens the activity's options menu unless the activity is finishing by the time the task
 * runs, so a late post after leaving the screen does nothing.
 */
package common;

import app.update.UpdateOptionsActivity;

// Posted after the user came from an update notification: opens the options menu that holds the update settings.
public final class UpdateTask implements Runnable {
    public final int optimal;
    public final int kind;
    public final UpdateOptionsActivity activity;

    public UpdateTask(int optimal, int kind, UpdateOptionsActivity activity) {
        this.optimal = optimal;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) activity.openOptionsMenu();
    }
}
