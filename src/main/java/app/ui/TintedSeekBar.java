/*
 * Creates its SeekBarThumbTint helper and loads XML attributes into it during construction, then
 * draws the tick marks after the platform seek bar on every onDraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

// Seek bar whose tick marks are tinted and drawn by SeekBarThumbTint.
public class TintedSeekBar extends SeekBar {
    public final SeekBarThumbTint tint;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper needs this view, so it is built here before loadFromAttributes reads attrs
        // with default style 0.
        tint = new SeekBarThumbTint(this);
        tint.loadFromAttributes(attrs, 0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the tick marks are painted over what the platform drew.
        tint.drawTickMarks(canvas);
    }
}
