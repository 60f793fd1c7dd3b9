/*
 * An OperationState subclass with no fields, marking an operation that is still running.
 */
package app.ui;

public class OperationInProgress extends OperationState {
}
