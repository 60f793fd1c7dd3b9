/*
 * A common type for the two locale list implementations.
 */
package app.ui;

public interface LocaleListImpl {
}
