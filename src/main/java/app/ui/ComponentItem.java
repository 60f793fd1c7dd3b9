/*
 * Callers build the component from both values: the package and the class name.
 */
package app.ui;

// An item naming a component to start: package and class.
public interface ComponentItem {
    String getPackageName();

    String getName();
}
