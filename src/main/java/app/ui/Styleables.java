/*
 * Attribute ids for reading a seek bar's thumb and tick-mark attributes; results are indexed by
 * position in this array.
 */
package app.ui;

public final class Styleables {
    // thumb, tickMark, tickMarkTint, tickMarkTintMode (ascending ids, as obtainStyledAttributes needs)
    public static final int[] SEEK_BAR = {android.R.attr.thumb, android.R.attr.tickMark, android.R.attr.tickMarkTint, android.R.attr.tickMarkTintMode};
}
