/*
 * Reports no SSLSocket as supported, yet createSocketAdapter still returns a new
 * DefaultSocketAdapter for any socket it is given.
 */
package app.ui;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapterFactory implements
        SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket sslSocket) {
        return new DefaultSocketAdapter();
    }
}
