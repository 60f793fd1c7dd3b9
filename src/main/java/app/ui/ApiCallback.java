/*
 * Callback pair for ApiCall.addCallback; ApiCall posts both calls to the main thread.
 */
package app.ui;

public interface ApiCallback {
    void onResult(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);
}
