package app.ui;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Masks or reveals a TextView's text by swapping its transformation method and adding or removing
 * a password input filter.
 */
public final class ShowPasswordHelper extends DevOptionsHelper {
    public final TextView textView;
    public final PasswordFilter passwordFilter;
    public boolean masked;

    public ShowPasswordHelper(TextView textView) {
        super(0);
        this.textView = textView;
        // Starts masked.
        this.masked = true;
        passwordFilter = new PasswordFilter(textView);
    }

    @Override
    public final void onThemeChanged(boolean darkTheme) {
        // Reapplies the transformation only when true. False changes nothing.
        if (darkTheme) textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
    }

    @Override
    public final void onCheckedStateChanged(boolean masked) {
        // The flag must be set before the two calls below, as both branch on it.
        this.masked = masked;
        final TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyInputFilters(textView.getFilters()));
    }

    /**
     * When masked, appends this helper's own filter once. For example, [A, B] becomes [A, B,
     * filter]. A match is by identity, and an array already holding it is returned unchanged.
     */
    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] infputFilters) {
        if (this.masked) {
            int n = 0;
            while (true) {
                final int length = infputFilters.length;
                final PasswordFilter passwordFilter = this.passwordFilter;
                if (n >= length) {
                    InputFilter[] inputFilters = new InputFilter[infputFilters.length + 1];
                    System.arraycopy((Object) infputFilters, 0, (Object) inputFilters, 0, length);
                    inputFilters[length] = passwordFilter;
                    return inputFilters;
                }
                if (infputFilters[n] == passwordFilter) break;
                ++n;
            }
            return infputFilters;
        }
        // When unmasked, removes every PasswordFilter, including instances from elsewhere, since
        // the test is instanceof. For example, [A, filter, B] becomes [A, B]. If none is found,
        // the same array comes back.
        final SparseArray sparseArray = new SparseArray(1);
        for (int i = 0; i < infputFilters.length; ++i) {
            if (infputFilters[i] instanceof PasswordFilter) {
                sparseArray.put(i, (Object) infputFilters[i]);
            }
        }
        if (sparseArray.size() == 0) {
            return infputFilters;
        }
        int n = 0;
        final int length2 = infputFilters.length;
        final InputFilter[] inputFilters2 = new InputFilter[infputFilters.length - sparseArray.size()];
        for (int j = 0; j < length2; ++j) {
            if (sparseArray.indexOfKey(j) < 0) {
                inputFilters2[n] = infputFilters[j];
                ++n;
            }
        }
        return inputFilters2;
    }

    @Override
    public final boolean isSupported() {
        return this.masked;
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        // When masked, an existing masking or password transformation is kept to avoid double
        // wrapping. When unmasked, one MaskingTransformation layer is removed, and a plain
        // PasswordTransformationMethod stays in place.
        if (this.masked) {
            if (transformationMethod instanceof MaskingTransformation) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new MaskingTransformation(transformationMethod);
        }
        if (transformationMethod instanceof MaskingTransformation) {
            return ((MaskingTransformation) transformationMethod).original;
        }
        return transformationMethod;
    }
}
