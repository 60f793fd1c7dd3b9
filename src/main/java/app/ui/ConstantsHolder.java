/*
 * Immutable once built: the URL, the method name, the header list, the body and a map of tags
 * attached to the request. The tags map is stored exactly as passed in.
 */
package app.ui;

import java.util.Map;

// A built HTTP request.
public final class ConstantsHolder {
    public final HttpUrlHolder url;
    public final String method;
    public final HeaderList headers;
    public final RequestContent body;
    public final Map tags;

    public ConstantsHolder(HttpUrlHolder url, String method, HeaderList headers, RequestContent body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }
}
