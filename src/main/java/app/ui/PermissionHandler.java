/*
 * Declares one callback that takes a client object and a result object.
 */
package app.ui;

public interface PermissionHandler {
    void accept(Object client, Object result);
}
