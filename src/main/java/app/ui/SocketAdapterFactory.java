/*
 * Pairs a support test for an SSLSocket with the creation of a SocketAdapter for that socket.
 */
package app.ui;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket socket);

    SocketAdapter createSocketAdapter(SSLSocket socket);
}
