/*
 * A checked exception whose only stored detail is its message.
 */
package app.ui;

public final class FutureException extends Exception {
    public FutureException(String message, int kind) {
        super(message);
    }
}
