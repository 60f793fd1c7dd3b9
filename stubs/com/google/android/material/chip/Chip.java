// Stand-in for com.google.android.material.chip.Chip on a CheckBox.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import app.ui.ChipHost;

/**
 * Here only a CheckBox; Material's Chip draws a ChipDrawable.
 */
public class Chip extends CheckBox {
    public View.OnClickListener onCloseIconClickListener;
    public boolean touchHelperEnabled;
    public ChipHost touchHelper;

    public Chip(Context context) { super(context); }
    public Chip(Context context, AttributeSet attrs) { super(context, attrs); }
}
