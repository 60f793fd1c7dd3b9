/*
 * Method-less interface, usable only as a type for callbacks.
 */
package app.ui;

public interface AdsCallback {
}
