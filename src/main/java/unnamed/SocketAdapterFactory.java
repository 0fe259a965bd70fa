/*
 * Checks whether an SSLSocket is handled and builds its protocol-selector adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket sslSocket);

    SocketProtocolSelector createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
