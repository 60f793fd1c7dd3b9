/*
 * Keeps a final reference to the one TextInputLayout given at construction.
 */
package app.ui;

import com.google.android.material.textfield.TextInputLayout;

// Helper and error texts of a text input layout.
public final class TextFieldHolder {
    public final TextInputLayout layout;

    public TextFieldHolder(TextInputLayout layout) { this.layout = layout; }
}
