/*
 * Hands a view's styleable, attribute set and resolved TypedArray to
 * View.saveAttributeDataForStyleable, with a default style resource of 0.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

// Keeps a view's styled attribute data for the layout inspector (API 29+).
public final class AttributeSaver {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray a, int defStyleAttr) {
        // The method exists only from API 29, so on older versions the call is skipped and nothing
        // is saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) view.saveAttributeDataForStyleable(context, styleable, attrs, a, defStyleAttr, 0);
    }
}
