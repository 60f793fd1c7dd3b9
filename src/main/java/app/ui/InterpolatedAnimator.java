/*
 * Picks an animator implementation by platform level. From API level R onward it wraps a native
 * animator built by NativeAnimatorFactory. Before that it uses LegacyAnimatorImpl with the same
 * type mask, interpolator and duration.
 */
package app.ui;

import android.os.Build;
import android.view.animation.DecelerateInterpolator;

public final class InterpolatedAnimator {

    public AnimatorImpl implementation;

    public InterpolatedAnimator(int typeMask, DecelerateInterpolator decelerateInterpolator, long duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.implementation = new NativeAnimatorImpl(NativeAnimatorFactory.createAnimator(typeMask, decelerateInterpolator, duration));
            return;
        }
        this.implementation = new LegacyAnimatorImpl(typeMask, decelerateInterpolator, duration);
    }
}
