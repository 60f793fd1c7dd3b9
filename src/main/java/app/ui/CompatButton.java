/*
 * A Button subclass that forwards its context, attributes and default style attribute to the
 * platform.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CompatButton extends Button {
    public CompatButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
