/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.ui;

public final class AdapterException extends RuntimeException {
    public AdapterException(String message) {
        super(message);
    }
}
