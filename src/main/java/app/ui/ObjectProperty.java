/*
 * Holds a property name and a flag telling whether it may be overridden, both as plain mutable
 * fields.
 */
package app.ui;

public class ObjectProperty {
    public String name;
    public boolean overridable;
}
