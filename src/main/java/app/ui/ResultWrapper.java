/*
 * Keeps the failed ItemResult on the exception, so handlers can read the whole result and not just
 * the message.
 */
package app.ui;

// Failure for a response that was not successful.
public class ResultWrapper extends RuntimeException {
    public final ItemResult result;

    public ResultWrapper(ItemResult result) {
        // The message joins the code and the message, e.g. code 404 and message "Not Found" give
        // "HTTP 404 Not Found".
        super("HTTP " + result.outcome.code() + " " + result.outcome.message());
        this.result = result;
    }
}
