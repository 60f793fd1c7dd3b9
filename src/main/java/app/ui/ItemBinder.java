/*
 * Turns a parsed body object into another object.
 */
package app.ui;

public interface ItemBinder {
    Object fromJson(Object body);
}
