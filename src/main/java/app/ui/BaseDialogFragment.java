/*
 * A platform DialogFragment base whose final kind value is set once at construction.
 */
package app.ui;

import android.app.DialogFragment;

// Base of the app's dialog fragments; adManager stays null (ads are plain).
public abstract class BaseDialogFragment extends DialogFragment {
    public AdHelper adManager;
    public final int kind;

    public BaseDialogFragment(int kind) {
        this.kind = kind;
    }
}
