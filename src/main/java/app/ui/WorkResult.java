/*
 * An abstract type with no members; it is only used through subclasses.
 */
package app.ui;

public abstract class WorkResult {
}
