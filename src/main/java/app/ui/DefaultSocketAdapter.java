/*
 * SocketAdapter implementation that adds no members of its own.
 */
package app.ui;

public final class DefaultSocketAdapter implements SocketAdapter {
}
