/*
 * Implementers handle the dismissal of a view and return a boolean for it.
 */
package app.ui;

import android.view.View;

public interface ViewTransformer {
    boolean onDismissView(View view);
}
