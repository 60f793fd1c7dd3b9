/*
 * Memberless class; instances hold no state and expose no behaviour.
 */
package app.ui;

public class AdapterInstance {
}
