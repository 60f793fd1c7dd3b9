/*
 * Moves a view's content below the inset reported at the top of the window. Each callback adds
 * that top inset to a stored top padding and, unless the stored height is negative, to a stored
 * height. With the one-argument constructor both stored values are 0, so the view gets exactly the
 * inset as its top padding and as its height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsPaddingListener implements WindowInsetsListener {
    public final View view;
    public int paddingTop;
    public int height;

    public InsetsPaddingListener(View view) {
        this.view = view;
    }

    public InsetsPaddingListener(View view, int height, int paddingTop) {
        this.view = view;
        this.paddingTop = paddingTop;
        this.height = height;
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets) {
        // The type argument 7 is passed through as given, and only the top edge of the result is
        // used.
        int statsBarHeight = insets.impl.getInsets(7).top;

        // A negative height leaves the layout params untouched; for example, height 48 and a top
        // inset of 24 set the height to 72.
        if (this.height >= 0) {
            final ViewGroup.LayoutParams params = this.view.getLayoutParams();
            params.height = this.height + statsBarHeight;
            this.view.setLayoutParams(params);
        }
        final View view = this.view;
        // The padding is recomputed from the stored paddingTop each time, so repeated callbacks do
        // not accumulate; left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), this.paddingTop + statsBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
