/*
 * Abstract subtype of ServiceClient that adds nothing, so subclasses still supply getScopes.
 */
package app.ui;

public abstract class ServiceHandle extends ServiceClient {
}
