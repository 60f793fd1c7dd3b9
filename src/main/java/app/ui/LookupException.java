/*
 * A checked exception with no message and no fields.
 */
package app.ui;

public final class LookupException extends Exception {
}
