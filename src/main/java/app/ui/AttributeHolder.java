/*
 * Wraps a Context and the TypedArray it produced so that a view can read drawables and color lists
 * from its styled attributes and then release the array. obtain resolves the attributes with the
 * given default style attribute and no default style resource. Callers must call recycle once
 * done, and must not use any getter after that.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

// Styled attributes of a view, read through a TypedArray.
public final class AttributeHolder {
    public final Context context;
    public final TypedArray typedArray;

    public AttributeHolder(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static AttributeHolder obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new AttributeHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public Drawable getDrawable(int index) { return typedArray.getDrawable(index); }

    // Reads the drawable only when the attribute holds a resource id.
    public Drawable getDrawableIfKnown(int index) {
        // getResourceId returns 0 when the attribute is unset or isn't a reference, which gives
        // the null case; context.getDrawable resolves the id against the context's theme.
        int id = typedArray.getResourceId(index, 0);
        return id == 0 ? null : context.getDrawable(id);
    }

    public ColorStateList getColorStateList(int index) { return typedArray.getColorStateList(index); }

    public void recycle() { typedArray.recycle(); }
}
