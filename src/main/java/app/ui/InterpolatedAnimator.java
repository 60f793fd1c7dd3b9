package app.ui;

import android.os.Build;
import android.view.animation.DecelerateInterpolator;

public final class InterpolatedAnimator {

    public AnimatorImpl implementation;

    public InterpolatedAnimator(int i, DecelerateInterpolator decelerateInterpolator, long j) {
        // API 30 and later wrap the platform animator. Older releases use the legacy
        // implementation with the same arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.implementation = new NativeAnimatorImpl(NativeAnimatorFactory.createAnimator(i, decelerateInterpolator, j));
            return;
        }
        this.implementation = new LegacyAnimatorImpl(i, decelerateInterpolator, j);
    }
}
