/*
 * Wraps a SourceFuture by passing it unchanged to FutureBase.
 */
package app.ui;

public final class DelegatingFuture extends FutureBase {
    public DelegatingFuture(SourceFuture delegate) {
        super(delegate);
    }
}
