/*
 * Memberless class; it holds no state and defines no behaviour.
 */
package app.ui;

public class AdCallback {
}
