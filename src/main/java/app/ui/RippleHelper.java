/*
 * Builds an oval touch-feedback ripple for a view, coloured from the current theme.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

public final class RippleHelper {
    // Oval ripple in the theme's highlight colour, inset by the given pixels.
    public static Drawable createRipple(Context context, int inset) {
        TypedValue value = new TypedValue();
        // Uses the theme's highlight colour when the attribute resolves, and otherwise a fixed
        // translucent fallback. resolveRefs is true, so value.data holds the final colour rather
        // than a reference.
        int color = context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, value, true) ? value.data : 0x1f000000;
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        // The mask colour only marks where the ripple may draw, so any opaque colour gives the
        // same shape.
        mask.setColor(Color.WHITE);
        // A null content layer means only the ripple is drawn. The InsetDrawable shrinks the oval
        // mask by inset pixels on every side.
        return new RippleDrawable(ColorStateList.valueOf(color), null, new InsetDrawable(mask, inset));
    }
}
