/*
 * parseConstraint reads only the element's id attribute into a new entry and leaves its parts at
 * their defaults.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class ConstraintSetData {
    public final HashMap constraints = new HashMap();

    public static ConstraintEntry parseConstraint(Context context, AttributeSet attrs) {
        ConstraintEntry e = new ConstraintEntry();
        // getIdAttributeResourceValue returns the default of -1 when the element has no id
        // attribute.
        e.viewId = attrs.getIdAttributeResourceValue(-1);
        return e;
    }
}
