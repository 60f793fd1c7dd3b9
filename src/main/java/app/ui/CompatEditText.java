/*
 * An EditText subclass built from context and attributes that adds nothing to it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CompatEditText extends EditText {
    public CompatEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
