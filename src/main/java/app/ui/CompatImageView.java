/*
 * An ImageView subclass built from context and attributes that adds nothing to it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CompatImageView extends ImageView {
    public CompatImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
