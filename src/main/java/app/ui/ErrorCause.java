/*
 * Empty type whose instances ErrorCauseException carries as a stream's reset cause.
 */
package app.ui;

public class ErrorCause {
}
