/*
 * Marker interface with no methods, so any class can implement it.
 */
package app.ui;

public interface RequestSource {
}
