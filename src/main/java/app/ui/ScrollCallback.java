/*
 * Lets scrolling code measure a list: the item count, each child's decorated edges and the space
 * left.
 */
package app.ui;

import android.view.View;

public interface ScrollCallback {
    int getItemCount();

    View getChildAt(int index);

    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);

    int getRemainingSpace();
}
