/*
 * Each call fetches the view's shared property animator, so a listener set here also fires for
 * later animations on that view until it is cleared.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

// Fades one view through its platform property animator.
public final class AlphaAnimator {
    public final View view;

    public AlphaAnimator(View view) { this.view = view; }

    public void alpha(float value) { view.animate().alpha(value); }

    public void cancel() { view.animate().cancel(); }

    public void setEndListener(Animator.AnimatorListener listener) { view.animate().setListener(listener); }
}
