/*
 * Static helper that shows a PopupWindow anchored below a view with given offsets and gravity.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHelper {
    public static void showPopupDropDown(final PopupWindow popupWindow, final View view, final int xOffset, final int yOffset, final int gravity) {
        popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}
