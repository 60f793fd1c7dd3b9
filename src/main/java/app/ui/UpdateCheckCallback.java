/*
 * Stores a non-null response body together with its check time, then always passes the body, which
 * may be null, to the action.
 */
package app.ui;

import android.content.Context;

// Answer of the update check: caches the release info and the check time (s) where MainActivity reads them, then decides.
public final class UpdateCheckCallback implements RequestCallback {
    public final UpdateHelper helper;
    public final long checkTime;
    public final TypedHolder action;

    public UpdateCheckCallback(UpdateHelper helper, long checkTime, TypedHolder action) {
        this.helper = helper;
        this.checkTime = checkTime;
        this.action = action;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // A null response or a null body skips the cache write but still reaches the action as
        // null.
        Object info = response == null ? null : response.body;
        // Both keys go into one editor, so after apply they change together. helper.firstRef must
        // be a Context, or the cast throws.
        if (info != null) {
            ((Context) helper.firstRef).getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit()
                    .putString("update_response", JsonUtils.toJson(info)).putLong("update_last_check_time", checkTime).apply();
        }
        action.onEvent(info);
    }

    /**
     * Errors reach neither the cache nor the action, so on failure the action is never called.
     */
    @Override
    public void onError(ApiCall call, Throwable t) {
    }
}
