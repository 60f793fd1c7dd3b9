/*
 * Memberless class with no state or behaviour of its own.
 */
package app.ui;

public class AdDetails {
}
