/*
 * Links a window callback to a decor holder that contains the toolbar; every field starts as null.
 */
package app.ui;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBarCompat {
    public Window.Callback windowCallback;
    public Decor decorToolbar;

    public static class Decor {
        public Toolbar toolbar;
    }
}
