/*
 * Wraps an optional inner transformation and masks whatever it yields with the platform password
 * mask.
 */
package app.ui;

import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

// Masks the text shown after the original transformation, if any.
public final class MaskingTransformation implements TransformationMethod {
    public final TransformationMethod original;

    public MaskingTransformation(TransformationMethod original) { this.original = original; }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The inner transformation runs first, so the mask applies to its output; a null result
        // stays null.
        if (original != null) source = original.getTransformation(source, view);
        return source == null ? null : PasswordTransformationMethod.getInstance().getTransformation(source, view);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus changes go only to the inner transformation; with none set, they are dropped.
        if (original != null) original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
}
