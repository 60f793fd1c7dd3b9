// Stand-in for androidx.appcompat.widget.ActionMenuView: a row holding its two menu callbacks.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import app.ui.MenuBuilderCallback;
import app.ui.MenuItemClickHandler;

/**
 * Built on LinearLayout here, where AndroidX uses LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public MenuItemClickHandler mOnMenuItemClickListener;
    public MenuBuilderCallback mMenuBuilderCallback;

    public ActionMenuView(Context context) { super(context); }
    public ActionMenuView(Context context, AttributeSet attrs) { super(context, attrs); }
}
