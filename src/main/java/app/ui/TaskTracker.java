/*
 * Holds one raw HashMap of pending tasks, created together with the tracker.
 */
package app.ui;

import java.util.HashMap;

public class TaskTracker {
    public final HashMap pendingTasks = new HashMap();
}
