/*
 * TextWatcher bound to one EditText whose three callbacks do nothing, so adding it leaves the text
 * and the field unchanged.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWatcher implements TextWatcher {
    public final EditText view;

    public EditTextWatcher(EditText view) {
        this.view = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    public void afterTextChanged(Editable s) {}
}
