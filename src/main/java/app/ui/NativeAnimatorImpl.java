/*
 * Wraps a platform WindowInsetsAnimation in an AnimatorImpl subtype, keeping it in a public final
 * field.
 */
package app.ui;

import android.view.WindowInsetsAnimation;

public final class NativeAnimatorImpl extends AnimatorImpl {
    public final WindowInsetsAnimation animation;

    public NativeAnimatorImpl(WindowInsetsAnimation animation) { this.animation = animation; }
}
