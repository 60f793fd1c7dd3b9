/*
 * Marker interface with no methods; SocketAdapterFactory returns instances of it.
 */
package app.ui;

public interface SocketAdapter {
}
