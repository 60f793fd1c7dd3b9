/*
 * Implements RequestSource with fixed answers: requestWith gives null, tryHandle gives false,
 * notifyFailure does nothing, and unwrap returns its argument unchanged.
 */
package app.ui;

public class RequestImpl implements RequestSource {
    public TaskResult requestWith(boolean first, boolean second, RequestOptions options) {
        return null;
    }

    public static ResultHolder unwrap(ResultHolder future) {
        return future;
    }

    public boolean tryHandle(AdapterListener listener, ResultHolder result, Object argument) {
        return false;
    }

    public void notifyFailure(AdapterListener listener, Object argument) {
    }
}
