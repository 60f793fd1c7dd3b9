/*
 * Empty abstract base with no members.
 */
package app.ui;

public abstract class PlaceholderBase {
}
