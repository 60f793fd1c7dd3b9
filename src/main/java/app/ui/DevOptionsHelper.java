/*
 * Abstract base whose subclasses react to theme and checked-state changes, adjust a text field's
 * input filters and wrap its transformation method. isSupported tells whether a helper applies.
 * The constructor's kind argument is not stored.
 */
package app.ui;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

// Base of the helpers that switch how a text field shows its content.
public abstract class DevOptionsHelper {
    public DevOptionsHelper(int kind) {
    }

    public abstract void onThemeChanged(boolean darkTheme);

    public abstract void onCheckedStateChanged(boolean checked);

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract boolean isSupported();

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);
}
