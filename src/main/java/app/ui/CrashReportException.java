/*
 * Unchecked exception that wraps a cause with a message, so it can be thrown without being
 * declared.
 */
package app.ui;

public final class CrashReportException extends RuntimeException {
    public CrashReportException(String message, Throwable cause) {
        super(message, cause);
    }
}
