/*
 * Memberless class with no state or methods of its own.
 */
package app.ui;

public class AdRequestTask {
}
