/*
 * The constructor takes a TextView but keeps no reference to it.
 */
package app.ui;

import android.widget.TextView;

public class TextViewHelper {
    public TextViewHelper(TextView view) {
    }
}
