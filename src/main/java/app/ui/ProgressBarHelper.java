/*
 * Both the constructor and loadFromAttributes ignore their arguments. The class is not final, so a
 * subclass can override loadFromAttributes.
 */
package app.ui;

import android.util.AttributeSet;
import android.widget.ProgressBar;

// The platform ProgressBar reads its own drawables, so the base loads nothing more.
public class ProgressBarHelper {
    public ProgressBarHelper(ProgressBar progressBar) {}

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {}
}
