/*
 * Index 0 holds the platform textAppearance attribute; the other two entries are 0.
 */
package app.ui;

// Theme enforcement attributes: text appearance, enforce material theme, enforce text appearance.
public final class StyleableAttrs {
    public static final int[] themeEnforcement = {android.R.attr.textAppearance, 0, 0};
}
