/*
 * Handles SSL sockets owned by Conscrypt: a socket qualifies only when ConscryptCheck reports it
 * available and Conscrypt owns the socket, and each qualifying socket gets a new
 * ConscryptProtocolSelector.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return ConscryptCheck.available && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketProtocolSelector createAdapter(SSLSocket sslSocket) {
        return new ConscryptProtocolSelector();
    }

}
