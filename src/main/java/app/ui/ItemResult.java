/*
 * A mutable pair whose fields stay null until assigned.
 */
package app.ui;

import okhttp3.Response;

// HTTP response and its converted body.
public class ItemResult {
    public Response outcome;
    public Object value;
}
