/*
 * Mutable record of one change: its command, first position and item count.
 */
package app.ui;

// One adapter change: cmd 1 add, 2 remove, 4 update, 8 move.
public final class UpdateOp {
    public int cmd;
    public int positionStart;
    public int itemCount;
}
