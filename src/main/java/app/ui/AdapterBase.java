/*
 * Abstract base with no members; subclasses supply all behaviour.
 */
package app.ui;

public abstract class AdapterBase {
}
