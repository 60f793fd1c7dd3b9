/*
 * Editable factory that declares a static singleton slot, its lock and a watcher class, and no
 * methods.
 */
package app.ui;

import android.text.Editable;

public class EditableFactoryCompat extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactoryCompat instance;
    public static Class watcherClass;
}
