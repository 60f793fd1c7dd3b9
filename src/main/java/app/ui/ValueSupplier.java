/*
 * Supplier contract that adds one getValue accessor returning an untyped Object.
 */
package app.ui;

public interface ValueSupplier extends BaseSupplier {
    Object getValue();
}
