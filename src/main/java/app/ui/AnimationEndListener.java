/*
 * Listener for the fade of a PopupHolder's content, reached through the PopupShowTask; kind is not
 * kept.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Ends the popup fade-in: the content stays visible at full alpha and the finished animator is dropped.
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final PopupShowTask task;

    public AnimationEndListener(PopupShowTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onAnimationStart(Animator animation) { task.owner.contentView.setVisibility(View.VISIBLE); }

    @Override
    public void onAnimationEnd(Animator animation) {
        PopupHolder owner = task.owner;
        owner.contentView.setAlpha(1.0f);
        // Removes the listener from the view's shared property animator before dropping the
        // reference, so it cannot fire for a later animation on the same view.
        if (owner.animator != null) owner.animator.setEndListener(null);
        owner.animator = null;
    }
}
