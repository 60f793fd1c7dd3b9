package app.ui;

// A display cutout; the insets here report none.
public final class DisplayCutoutCompat {
}
