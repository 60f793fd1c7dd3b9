/*
 * Animator listener adapter whose callbacks all keep the adapter's empty defaults.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public AnimatorEndListener(Object owner, int kind) {
    }
}
