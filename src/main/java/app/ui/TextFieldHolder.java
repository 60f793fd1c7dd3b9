package app.ui;

import com.google.android.material.textfield.TextInputLayout;

// Helper and error texts of a text input layout.
public final class TextFieldHolder {
    public final TextInputLayout viewCreator;

    public TextFieldHolder(TextInputLayout layout) { this.viewCreator = layout; }
}
