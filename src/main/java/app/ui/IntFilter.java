/*
 * Tests a single int value, returning whether it is accepted.
 */
package app.ui;

public interface IntFilter {
    boolean accept(int value);
}
