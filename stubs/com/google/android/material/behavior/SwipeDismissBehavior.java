// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (plain: any view may be swiped, either way).
package com.google.android.material.behavior;

import android.view.View;

/**
 * Unlike Material's, this is not a CoordinatorLayout.Behavior.
 */
public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public OnDismissListener listener;

    public boolean canSwipeDismissView(View view) { return true; }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
