/*
 * Has the single constant VISIBLE, so any value is either VISIBLE or null.
 */
package app.ui;

public enum Visibility {
    VISIBLE
}
