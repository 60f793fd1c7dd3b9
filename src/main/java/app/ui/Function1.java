/*
 * A one-argument function that takes and returns an untyped Object.
 */
package app.ui;

public interface Function1 {
    Object invoke(Object arg);
}
