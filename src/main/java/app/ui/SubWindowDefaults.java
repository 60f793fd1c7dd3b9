/*
 * Final, empty subclass that adds nothing to SubWindowBase.
 */
package app.ui;

public final class SubWindowDefaults extends SubWindowBase {
}
