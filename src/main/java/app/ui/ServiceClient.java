/*
 * Base client with a public connection-failure listener. getService returns null and
 * getRemoteService does nothing; subclasses must supply getScopes.
 */
package app.ui;

import java.util.Set;

// Stand-in for a Play-services client: it has no service.
public abstract class ServiceClient {
    public ConnectionFailureListener failedListener;

    public Object getService() {
        return null;
    }

    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public abstract Set getScopes();
}
