/*
 * Declares an empty abstract class with no members.
 */
package app.ui;

public abstract class EmptyBase {
}
