/*
 * Holds a single integer constant, zero, on top of BaseConstants.
 */
package app.ui;

public abstract class ConstantsBase extends BaseConstants {

    public static final int DEFAULT_VALUE = 0;
}
