/*
 * Holds one TextView as both the holder's view and its label.
 */
package app.ui;

import android.widget.TextView;

public final class OptionViewHolder extends BaseViewHolder {
    public final TextView label;

    public OptionViewHolder(TextView label) {
        super(label);
        this.label = label;
    }
}
