/*
 * Single-method callback receiving an activity's result as an untyped object.
 */
package app.ui;

public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
