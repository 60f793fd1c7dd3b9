/*
 * Groups a view id with four Part blocks, for layout, property set, transform and motion, plus a
 * map of custom attributes. Each Part offers one loader for each block that reads from a Context
 * and AttributeSet.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

// One view's constraints read from a ConstraintSet XML (plain: the parts keep no values).
public class ConstraintEntry {
    public int viewId;
    /**
     * Each block is its own Part instance, so loading into one leaves the others untouched.
     */
    public final Part layout = new Part(), propertySet = new Part(), transform = new Part(), motion = new Part();
    public final HashMap customAttributes = new HashMap();

    public static class Part {
        /**
         * These start at 0 and false until something sets them.
         */
        public int helperType;
        public boolean isGuideline;
        public void loadLayout(Context c, AttributeSet a) {}
        public void loadPropertySet(Context c, AttributeSet a) {}
        public void loadTransform(Context c, AttributeSet a) {}
        public void loadMotion(Context c, AttributeSet a) {}
    }
}
