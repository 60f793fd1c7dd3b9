/*
 * The message embeds errorCause through its toString, and the cause object stays on the field for
 * callers to inspect.
 */
package app.ui;

import java.io.IOException;

// The peer reset the stream with errorCause.
public final class ErrorCauseException extends IOException {
    public final ErrorCause errorCause;

    public ErrorCauseException(ErrorCause errorCause) {
        super("stream was reset: " + errorCause);
        this.errorCause = errorCause;
    }
}
