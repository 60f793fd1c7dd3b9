/*
 * A mutable account name and scope set used to configure a client.
 */
package app.ui;

import java.util.Set;

public class ClientSettings {
    public String accountName;
    public Set scopes;
}
