/*
 * Works as activity lifecycle callbacks: a created activity is added to a shared static list, a
 * destroyed one is removed, and other events are ignored.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

// Keeps the list of live activities (AppLocales recreates them) and notes the app context.
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * A plain ArrayList with no locking; the lifecycle callbacks that change it arrive on the main
     * thread.
     */
    public static final ArrayList<Activity> activities = new ArrayList<>();
    public final int kind;

    public LifecycleTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only the first created activity sets appContext, and it stores the application context,
        // which outlives that activity.
        if (SystemInfoHelper.appContext == null) SystemInfoHelper.appContext = activity.getApplicationContext();
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing destroyed activities keeps the list from holding them after they finish.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
