/*
 * Manages an extra drawable for a tinted seek bar. It loads the bar's thumb and this drawable from
 * styled attributes, tints the drawable with an optional list and mode, and draws a copy at every
 * step of the bar. The drawable starts null, so drawTickMarks draws nothing until
 * loadFromAttributes has supplied one.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.trinea.developer.options.R;

public final class SeekBarThumbTint extends ProgressBarHelper {
    public final TintedSeekBar seekBar;

    public SeekBarThumbTint(TintedSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTintList = false;
    /**
     * Set only when the attribute is present, so applyTint leaves the drawable untouched unless a
     * tint list or mode was given.
     */
    public boolean hasTintMode = false;

    public Drawable thumb;

    public final void applyTint() {
        if (thumb != null 
            && (hasTintList || hasTintMode)) {
            // Mutating first keeps the tint from reaching other drawables that share this one's
            // constant state.
            thumb = AppUtils.wrap(thumb.mutate());

            if (hasTintList)
                DrawableTintUtils.setTintList(thumb, tintList);

            if (hasTintMode) 
                DrawableTintUtils.setTintMode(thumb, tintMode);
            if (thumb.isStateful())
                thumb.setState(seekBar.getDrawableState());
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The style attribute passed up is always R.attr.seekBarStyle, whatever defStyleAttr
        // holds.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        final TintedSeekBar seekBar = this.seekBar;
        final Context context = seekBar.getContext();
        final int[] attrsArray = Styleables.SEEK_BAR;
        final AttributeHolder a = AttributeHolder.obtain(context, attrs, attrsArray, R.attr.seekBarStyle);
        final TypedArray array = a.typedArray;
        AttributeSaver.saveAttributeData(seekBar, seekBar.getContext(), attrsArray, attrs, a.typedArray, R.attr.seekBarStyle);

        final Drawable seekBarThumb = a.getDrawableIfKnown(0);
        if (seekBarThumb != null) {
            seekBar.setThumb(seekBarThumb);
        }
        Drawable thumbDrawable = a.getDrawable(1);
        Drawable oldThumb = this.thumb;
        // Clearing the old drawable's callback stops it from invalidating the seek bar after it is
        // replaced.
        if (oldThumb != null)
            oldThumb.setCallback(null);
        thumb = thumbDrawable;
        if (thumb != null) {
            thumb.setCallback(seekBar);
            AppUtils.setLayoutDirection(thumb, ViewDirection.getLayoutDirection(seekBar));
            if (thumb.isStateful()) {
                thumb.setState(seekBar.getDrawableState());
            }
            // This uses any tint values already held; the call at the end applies the ones read
            // below.
            applyTint();
        }
        seekBar.invalidate();

        // index 3: tint mode, index 2: tint list
        if (array.hasValue(3)) {
            tintMode = AppUtils.parseTintMode(array.getInt(3, -1), tintMode);
            hasTintMode = true;
        }

        if (array.hasValue(2)) {
            tintList = a.getColorStateList(2);
            hasTintList = true;
        }

        a.recycle();

        applyTint();
    }

    public final void drawTickMarks(Canvas canvas) {
        if (thumb != null) {
            final TintedSeekBar seekBar = this.seekBar;
            final int count = seekBar.getMax();
            // With a max of 0 or 1, no marks are drawn.
            if (count > 1) {
                final int w = thumb.getIntrinsicWidth();
                final int h = thumb.getIntrinsicHeight();
                // A negative intrinsic size, meaning none, falls back to a half-extent of 1; a
                // drawable 24 px wide gets bounds from -12 to 12, centred on the origin.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                thumb.setBounds(-halfW, -halfH, halfW, halfH);

                // Example: width 300, padding 10 and 10, max 4 gives 280 / 4 = 70, so the loop
                // draws count + 1 = 5 marks at 0, 70, 140, 210 and 280 past the left padding.
                final float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    thumb.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                // Restoring undoes the translations made for each mark, so later drawing is
                // unaffected.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
