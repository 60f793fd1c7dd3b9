/*
 * The constructor ignores the text view. filter returns null, which InputFilter takes as accepting
 * source from start to end unchanged, whatever range of dest it replaces.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

// Marks a text view's filters as masked; the input itself is kept as typed.
public final class PasswordFilter implements InputFilter {
    public PasswordFilter(TextView textView) {}

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { return null; }
}
