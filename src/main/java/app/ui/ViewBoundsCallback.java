/*
 * Implementers supply the item count, children by index, the scroll range and a child's decorated
 * horizontal edges.
 */
package app.ui;

import android.view.View;

public interface ViewBoundsCallback {
    int getItemCount();

    View getChildAt(int index);

    int getScrollRange();

    int getDecoratedLeft(View child);

    int getDecoratedRight(View child);
}
