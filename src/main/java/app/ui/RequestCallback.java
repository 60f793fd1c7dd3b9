/*
 * Declares separate callbacks for a response and for an error, each of which receives the ApiCall
 * involved.
 */
package app.ui;

public interface RequestCallback {
    void onResponse(ApiCall call, ApiResponse response);

    void onError(ApiCall call, Throwable t);
}
