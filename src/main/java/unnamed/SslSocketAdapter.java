/*
 * isSupported returns false whatever the socket or platform flag, while createAdapter returns a
 * new AlpnSocketAdapter on every call without checking its socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/** Socket adapter factory that supports no socket. */
public final class SslSocketAdapter implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket obj) {
        boolean enabled = BcTlsPlatform.isSupported;
        return false;
    }

    @Override
    public final SocketProtocolSelector createAdapter(SSLSocket socket) {
        return new AlpnSocketAdapter();
    }
}
