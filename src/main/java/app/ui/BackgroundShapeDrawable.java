/*
 * Fills its bounds with a rectangle drawn by one anti-aliased paint, and alpha and color filter
 * changes go to that same paint. Drawing clears dirty, so a set flag means a change hasn't been
 * drawn yet.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

// Background fill whose state carries the corner interpolation; dirty marks it for redraw.
public class BackgroundShapeDrawable extends Drawable {
    public final ShapeState drawableState = new ShapeState();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean dirty;

    @Override
    public void draw(Canvas canvas) {
        dirty = false;
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); invalidateSelf(); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
