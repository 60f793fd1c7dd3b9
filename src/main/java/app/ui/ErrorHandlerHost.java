/*
 * Mutable holder of a single error flag, which is false until set.
 */
package app.ui;

public class ErrorHandlerHost {
    public boolean errorFlag;
}
