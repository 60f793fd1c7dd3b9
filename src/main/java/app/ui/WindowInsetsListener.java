/*
 * Implementers receive the view and its insets and return the insets to apply.
 */
package app.ui;

import android.view.View;

public interface WindowInsetsListener {
    InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets);
}
