/*
 * Carries only the callback that receives the result.
 */
package app.ui;

// A queued request for the loaded app list.
public class InfoRequest {
    public AppInfoCallback callback;
}
