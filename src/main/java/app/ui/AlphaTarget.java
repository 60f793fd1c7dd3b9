/*
 * Mutable holder of two background drawables and a container view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class AlphaTarget {
    public Drawable primaryBackground, secondaryBackground;
    public View container;
}
