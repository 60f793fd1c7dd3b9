/*
 * A TextView subclass built from context and attributes that adds nothing to it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CompatTextView extends TextView {
    public CompatTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
