/*
 * Gathers, in public mutable fields, the state of a window's compat delegate: the window and its
 * sub-decor, status flags, panel entries, and the action mode with its popup, content view, show
 * runnable and fade animator. Subclasses supply all panel and flag behavior through the four
 * abstract methods, each keyed by a feature id or a panel entry. No field is initialized here, so
 * every reference starts out null.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

// A window's compat delegate: its menu panels and action mode popup.
public abstract class PopupHolder {
    public Window window;
    public ViewGroup subDecor;
    public boolean hasActionBar, destroyed, animating, shouldAnimate;
    public int pendingFlags;
    public MenuItemEntry[] panels;
    public Object actionMode;
    public PopupWindow popupWindow;
    public View contentView;
    public Runnable showActionModePopup;
    public AlphaAnimator animator;

    public abstract void applyFlag(int featureId);

    public abstract void callOnPanelClosed(int featureId, MenuItemEntry panel, MenuNode menu);

    public abstract void closePanel(MenuItemEntry panel, boolean doCallback);

    public abstract void onActionModeFinished();
}
