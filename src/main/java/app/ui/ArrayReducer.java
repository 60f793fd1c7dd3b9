/*
 * One mutable object whose fields serve the role that kind selects: building an ApiClient from
 * baseUrl, cacheConfig and interceptors, or carrying a wrapped callback, menus, context and
 * validator.
 */
package app.ui;

import java.util.ArrayList;

// Several roles: the API client builder (ApiClientFactory), an action-mode callback wrapper (UpdateHelper)
// and a script call context (TextHelper).
public final class ArrayReducer {
    public final int kind;
    public String baseUrl;
    public Object cacheConfig;
    public final ArrayList interceptors = new ArrayList();
    public Object wrappedCallback;
    public Object menus;
    public Object context;
    public Object argumentValidator;

    public ArrayReducer(int kind) {
        this.kind = kind;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiClient build() {
        // cacheConfig is cast to CacheConfig, so build throws ClassCastException if another type
        // was stored there; the builder's own interceptors list is handed over.
        return new ApiClient(baseUrl, (CacheConfig) cacheConfig, interceptors);
    }

    public ActionModeWrapper getActionModeWrapper(SuspendableFlow mode) {
        return null;
    }
}
