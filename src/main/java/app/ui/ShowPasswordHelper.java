/*
 * Switches a TextView between masked and plain text by keeping its transformation method and input
 * filters in step with a masked flag, which starts as true. onCheckedStateChanged records the new
 * flag and reapplies both. When masked, the transformation is wrapped in a MaskingTransformation
 * and this helper's PasswordFilter is appended once. When unmasked, the wrapper is removed and
 * every PasswordFilter is dropped.
 */
package app.ui;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class ShowPasswordHelper extends DevOptionsHelper {
    public final TextView textView;
    public final PasswordFilter passwordFilter;
    public boolean masked;

    public ShowPasswordHelper(TextView textView) {
        super(0);
        this.textView = textView;
        this.masked = true;
        passwordFilter = new PasswordFilter(textView);
    }

    @Override
    public final void onThemeChanged(boolean darkTheme) {
        // Only a change to the dark theme re-wraps the transformation; a false value changes
        // nothing.
        if (darkTheme) textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
    }

    @Override
    public final void onCheckedStateChanged(boolean masked) {
        this.masked = masked;
        final TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyInputFilters(textView.getFilters()));
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        // Identity search: the helper's own filter is appended only when that exact instance is
        // absent, so [A, B] becomes [A, B, filter].
        if (this.masked) {
            int n = 0;
            while (true) {
                final int length = filters.length;
                final PasswordFilter passwordFilter = this.passwordFilter;
                if (n >= length) {
                    InputFilter[] inputFilters = new InputFilter[filters.length + 1];
                    System.arraycopy(filters, 0, inputFilters, 0, length);
                    inputFilters[length] = passwordFilter;
                    return inputFilters;
                }
                // When the filter is already present, the original array is returned unchanged.
                if (filters[n] == passwordFilter) break;
                ++n;
            }
            return filters;
        }
        // Records the index of every PasswordFilter, including instances this helper did not
        // create.
        final SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < filters.length; ++i) {
            if (filters[i] instanceof PasswordFilter) {
                sparseArray.put(i, filters[i]);
            }
        }
        if (sparseArray.size() == 0) {
            return filters;
        }
        int n = 0;
        final int length = filters.length;
        // The result copies the remaining filters in order; for example, [A, P, B] records index 1
        // and yields [A, B].
        final InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
        for (int j = 0; j < length; ++j) {
            if (sparseArray.indexOfKey(j) < 0) {
                remaining[n] = filters[j];
                ++n;
            }
        }
        return remaining;
    }

    @Override
    public final boolean isSupported() {
        // Reports the current masked flag.
        return this.masked;
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        if (this.masked) {
            if (transformationMethod instanceof MaskingTransformation) {
                return transformationMethod;
            }
            // A plain PasswordTransformationMethod already masks the text, so it is left as it is
            // and not wrapped.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new MaskingTransformation(transformationMethod);
        }
        if (transformationMethod instanceof MaskingTransformation) {
            // Unmasking removes exactly one wrapper and restores the transformation that was there
            // before masking.
            return ((MaskingTransformation) transformationMethod).original;
        }
        return transformationMethod;
    }
}
