// Stand-in for androidx.appcompat.widget.Toolbar on the platform Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import app.ui.ToolbarItemListener;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AndroidX Toolbar extends ViewGroup directly, not the platform Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    public ToolbarItemListener mOnMenuItemClickListener;

    public Toolbar(Context context) { super(context); }
    public Toolbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
