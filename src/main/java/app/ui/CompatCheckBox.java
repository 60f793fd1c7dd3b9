/*
 * A CheckBox subclass that forwards its context, attributes and default style attribute to the
 * platform.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CompatCheckBox extends CheckBox {
    public CompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
