/*
 * An OperationState subclass with no fields, marking a finished operation.
 */
package app.ui;

public class OperationSuccess extends OperationState {
}
