/*
 * Builds a platform WindowInsetsAnimation from an insets type mask, an interpolator and a duration
 * in milliseconds. That constructor exists from API 30.
 */
package app.ui;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class NativeAnimatorFactory {
    public static WindowInsetsAnimation createAnimator(int typeMask, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(typeMask, interpolator, duration);
    }
}
