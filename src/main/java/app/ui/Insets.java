/*
 * A final record of four integer edge sizes.
 */
package app.ui;

public final class Insets {
    /**
     * A shared instance with all four edges set to zero.
     */
    public static final Insets NONE = new Insets(0, 0, 0, 0);
    public final int left, top, right, bottom;

    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
