/*
 * Margin layout params that also carry one untyped behavior object, null by default.
 */
package app.ui;

import android.view.ViewGroup;

public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
