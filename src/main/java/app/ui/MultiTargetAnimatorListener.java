/*
 * One animator update listener that serves three target types, chosen by kind. Kind 0 sets a
 * BottomSheetBehavior shape drawable's interpolation. Kind 1 fades an AlphaTarget's two
 * backgrounds. Any other kind sets a TextInputLayout's collapsing-text expansion fraction. The
 * animated value must be a Float, and target must match kind, or a cast fails.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public  final class MultiTargetAnimatorListener
        implements ValueAnimator.AnimatorUpdateListener
    {

        @Override
        public final void onAnimationUpdate(ValueAnimator animator)
        {
            int i;
            AlphaTarget obj;
            switch (kind) {
            	case 0:
                    final float f = ((Float)animator.getAnimatedValue()).floatValue();
                    BackgroundShapeDrawable shapeDrawable = ((BottomSheetBehavior)target).materialShapeDrawable;
                    if (shapeDrawable != null)
                    {
                        ShapeState shapestate = shapeDrawable.drawableState;
                        // Only marks the drawable dirty and invalidates it when the value actually
                        // changed, so unchanged frames cause no redraw.
                        if (shapestate.interpolation != f)
                        {
                            shapestate.interpolation = f;
                            shapeDrawable.dirty = true;
                            shapeDrawable.invalidateSelf();
                        }
                    }
                    return;
            	case 1:
            		// Maps the fraction to an alpha in 0..255 by truncation; for example, 0.5
            		// gives 127.5, which becomes 127.
            		i = (int)(255.0F * ((Float)animator.getAnimatedValue()).floatValue());
                    obj = (AlphaTarget)target;
                    obj.primaryBackground.setAlpha(i);
                    obj.secondaryBackground.setAlpha(i);
                    obj.container.invalidate();
                    return;
            }
            ((TextInputLayout)target).collapsingTextHelper.setExpansionFraction(((Float)animator.getAnimatedValue()).floatValue());
        }

        public final int kind;
        public final Object target;

        public MultiTargetAnimatorListener(Object target, int kind)
        {
            this.kind = kind;
            this.target = target;
        }
    }
