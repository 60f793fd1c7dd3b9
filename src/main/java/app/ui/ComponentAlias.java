/*
 * Holds the component name string, fixed at construction, that identifies the alias.
 */
package app.ui;

// A manifest component (activity alias) that the app turns on or off.
public final class ComponentAlias {
    public final String componentName;

    public ComponentAlias(String componentName) {
        this.componentName = componentName;
    }
}
