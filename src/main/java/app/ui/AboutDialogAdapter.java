/*
 * Dialog fragment type used to open About; both constructors add no state.
 */
package app.ui;

// The About dialog.
public class AboutDialogAdapter extends AboutDialogFragment {
    public AboutDialogAdapter() {
    }

    public AboutDialogAdapter(int kind) {
    }
}
