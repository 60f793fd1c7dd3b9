/*
 * An animator implementation that stores a type mask, an interpolator and a duration, all fixed at
 * construction.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class LegacyAnimatorImpl extends AnimatorImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long duration;

    public LegacyAnimatorImpl(int typeMask, Interpolator interpolator, long duration) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.duration = duration;
    }
}
