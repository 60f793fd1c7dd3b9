/*
 * Subclasses apply each UpdateOp, shift positions after adds and moves, and mark updated view
 * holders; recyclerView is a public field set from outside.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

// Applies adapter update ops to a list.
public abstract class UpdateCallback {
    public RecyclerView recyclerView;

    public abstract void dispatchUpdate(UpdateOp op);

    public abstract void offsetPositionsForAdd(int start, int count);

    public abstract void offsetPositionsForMove(int from, int to);

    public abstract void markViewHoldersUpdated(int start, int count);
}
