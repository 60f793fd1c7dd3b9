/*
 * Subclasses supply the whole body as text; the base close does nothing unless overridden.
 */
package app.ui;

// Body of an HTTP response.
public abstract class ResponseContent {
    public abstract String readString();

    public void close() {
    }
}
