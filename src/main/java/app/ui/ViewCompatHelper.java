/*
 * Static view helpers: offsetting and accessibility importance go straight to View, while animate
 * hands out one AlphaAnimator per view.
 */
package app.ui;

import android.view.View;
import java.util.WeakHashMap;

public final class ViewCompatHelper {
    /**
     * Weak keys let an entry drop once its view is garbage-collected; the map is raw-typed, so
     * animate casts what it reads.
     */
    public static final WeakHashMap animatorMap = new WeakHashMap();

    // One animator per view, kept while the view lives.
    public static AlphaAnimator animate(View view) {
        AlphaAnimator animator = (AlphaAnimator) animatorMap.get(view);
        if (animator == null) {
            animator = new AlphaAnimator(view);
            animatorMap.put(view, animator);
        }
        return animator;
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static void setAccessibilityImportance(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
