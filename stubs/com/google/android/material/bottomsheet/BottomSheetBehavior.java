// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (plain).
package com.google.android.material.bottomsheet;

import app.ui.BackgroundShapeDrawable;

public class BottomSheetBehavior {
    public BackgroundShapeDrawable materialShapeDrawable;
}
