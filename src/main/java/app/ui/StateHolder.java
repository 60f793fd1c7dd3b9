/*
 * Declares one accessor through which implementers supply their state as an int array.
 */
package app.ui;

public interface StateHolder {
    int[] getState();
}
