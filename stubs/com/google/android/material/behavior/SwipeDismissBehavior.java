// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (plain: any view may be swiped, either way).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int swipeDirection = 2;
    public OnDismissListener listener;

    public boolean canSwipeDismissView(View view) { return true; }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
