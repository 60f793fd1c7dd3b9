/*
 * Describes a binding by its type name and its parsed feature parameters.
 */
package app.ui;

public interface BindingConfig {
    String typeName();

    JsonParam[] parseFeatures();
}
