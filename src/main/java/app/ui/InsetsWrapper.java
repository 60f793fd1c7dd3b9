/*
 * Wraps an InsetsCompat built around this wrapper; the top system-window inset is read from it.
 */
package app.ui;

// Window insets: a holder of the implementation that answers for them.
public final class InsetsWrapper {
    public final InsetsCompat impl = new InsetsCompat(this);

    public int getSystemWindowInsetTop() { return impl.getSystemWindowInsets().top; }
}
