/*
 * One shared default instance, which carries no settings of its own.
 */
package app.ui;

public final class ClientConfig {
    public static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();
}
