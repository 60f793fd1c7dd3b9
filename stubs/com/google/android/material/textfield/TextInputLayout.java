// Stand-in for com.google.android.material.textfield.TextInputLayout on a LinearLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();
    public EditText editText;

    public TextInputLayout(Context context) { super(context); }
    public TextInputLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Stays null until assigned, unlike Material, which sets it when an EditText child is added.
     */
    public EditText getEditText() { return editText; }

    public void updateDummyDrawables() {}

    public static class CollapsingTextHelper {
        public float expansionFraction;
        public void setExpansionFraction(float fraction) { expansionFraction = fraction; }
    }
}
