// Stand-in for com.google.android.material.internal.CheckableImageButton on an ImageButton.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    public boolean checkable = true;

    public CheckableImageButton(Context context) { super(context); }
    public CheckableImageButton(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Just stores it; Material also fires an accessibility event.
     */
    public void setCheckable(boolean checkable) { this.checkable = checkable; }
}
