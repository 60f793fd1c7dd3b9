/*
 * Holds a Handler created at construction and a list that starts empty, plus a menu and a
 * listener.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

// A cascading menu popup: its shown menus, their presenter callback and its handler.
public class MenuHolder {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final ArrayList mItems = new ArrayList();
    public Target menu;
    public BackListener listener;
}
