/*
 * Refers to the very same object as Unit.INSTANCE, so identity comparisons between the two hold.
 */
package app.ui;

// The unit value under a second name.
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
