/*
 * Class whose int constructor argument is accepted but not kept.
 */
package app.ui;

public class AdPool {
    public AdPool(int kind) {
    }
}
