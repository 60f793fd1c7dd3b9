/*
 * Captures the call, callback, value and kind so that delivery can be posted to another thread and
 * run later.
 */
package app.ui;

// Hands a response (kind 0) or an error (kind 1) to the callback on the call's executor.
public class CallbackRunnable implements Runnable {
    public final UpdateHelper call;
    public final RequestCallback callback;
    public final Object value;
    public final int kind;

    public CallbackRunnable(UpdateHelper call, RequestCallback callback, Object value, int kind) {
        this.call = call;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // value is cast according to kind, so a mismatched pair throws ClassCastException; the
        // first argument passed to the callback is always null.
        if (kind == 0) callback.onResponse(null, (ApiResponse) value);
        else callback.onError(null, (Throwable) value);
    }
}
