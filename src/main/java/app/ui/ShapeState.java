/*
 * Holds a single mutable interpolation value that starts at 1.0f.
 */
package app.ui;

public final class ShapeState {
    public float interpolation = 1.0f;
}
