package app.ui;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapterFactory implements
        SocketAdapterFactory {
    @Override
    public final boolean isSupported(SSLSocket sSLSocket) {
        return false;
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket sSLSocket) {
        // Returns a new adapter on every call without checking the socket.
        return new DefaultSocketAdapter();
    }
}
