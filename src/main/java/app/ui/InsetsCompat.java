/*
 * Base insets implementation that keeps a wrapped InsetsWrapper and otherwise reports defaults: no
 * insets, not consumed, not round, no cutout, and setters that do nothing. The class is not final
 * and its methods are public, so overriding types can supply real values; equals and hashCode read
 * the same five getters, so overridden values take part. CONSUMED is built once at class load from
 * a builder chosen by SDK level.
 */
package app.ui;

import android.os.Build;
import android.view.View;

public class InsetsCompat {
    public static final InsetsWrapper CONSUMED;
    public final InsetsWrapper wrapped;

    public InsetsCompat(InsetsWrapper windowInsets) {
        this.wrapped = windowInsets;
    }

    public void setStableInsets(Insets insets) {
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public void setRootWindowInsets(InsetsWrapper windowInsets) {
    }

    public void applyToView(View view) {
    }

    /**
     * Ignores all four amounts and always returns the shared CONSUMED instance.
     */
    public InsetsWrapper inset(int i, int i2, int i3, int i4) {
        return CONSUMED;
    }

    public InsetsWrapper unwrap() {
        return this.wrapped;
    }

    public InsetsWrapper getRootInsets() {
        return this.wrapped;
    }

    public InsetsWrapper getInsets() {
        return this.wrapped;
    }

    /**
     * The gesture and tappable getters fall back to getSystemWindowInsets, so overriding that one
     * method changes all three.
     */
    public Insets getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public Insets getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.NONE;
    }

    public Insets getInsets(int typeMask) {
        return Insets.NONE;
    }

    public void setOverriddenInsets(Insets[] insetsArr) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        // Compares through getters rather than fields; wrapped itself is not compared.
        return isConsumed() == insetsCompat.isConsumed() && isRound() == insetsCompat.isRound() && ObjectsCompat.equals(getSystemWindowInsets(), insetsCompat.getSystemWindowInsets()) && ObjectsCompat.equals(getStableInsets(), insetsCompat.getStableInsets()) && ObjectsCompat.equals(getDisplayCutout(), insetsCompat.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values equals compares, so equal instances get equal hashes.
        return ObjectsCompat.hash(Boolean.valueOf(isConsumed()), Boolean.valueOf(isRound()), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
    }

    static {
        int sdk = Build.VERSION.SDK_INT;
        // Picks Impl30 on R or later, Impl29 on Q, otherwise Impl20, then reads the built result
        // back through the impl chain.
        CONSUMED = (sdk >= Build.VERSION_CODES.R ? new Impl30() : sdk >= Build.VERSION_CODES.Q ? new Impl29() : new Impl20()).build().impl.unwrap().impl.getRootInsets().impl.getInsets();
    }
}
