/*
 * Static pass-throughs to the drawable's own tint setters; unlike in DarkModeHelper, the drawable
 * is not mutated first.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableTintUtils {
    public static void setTintList(Drawable drawable, ColorStateList tint) { drawable.setTintList(tint); }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) { drawable.setTintMode(mode); }
}
