/*
 * Mutable pair of an element name and its visibility setting.
 */
package app.ui;

public class ElementConfig {
    public String name;
    public Visibility visibility;
}
