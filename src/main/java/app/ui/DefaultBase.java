/*
 * A concrete subclass of CommonBase that adds no members of its own.
 */
package app.ui;

public class DefaultBase extends CommonBase {
}
