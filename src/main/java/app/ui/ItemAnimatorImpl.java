/*
 * Keeps pending removal and addition lists; it never animates a move, and resets do nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemAnimatorImpl {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();

    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Always returns false, so no move animation is scheduled.
        return false;
    }

    public void resetAnimation(RecyclerView.ViewHolder holder) {
    }
}
