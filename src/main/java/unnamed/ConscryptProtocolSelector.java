/*
 * Hooks Conscrypt into TLS protocol negotiation. isSupported reports ConscryptCheck's load-time
 * result, and isCompatible tells whether Conscrypt made a socket. setProtocols does nothing on
 * other sockets, while getSelectedProtocol reads the negotiated protocol straight from Conscrypt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Negotiates the application protocol (ALPN) on Conscrypt sockets.
 */
public final class ConscryptProtocolSelector implements SocketProtocolSelector {

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return Conscrypt.getApplicationProtocol(socket);
    }

    @Override
    public boolean isCompatible(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public boolean isSupported() {
        return ConscryptCheck.available;
    }

    /** Enables session tickets and offers the protocols in list order; HTTP/1.0 has no ALPN id. */
    @Override
    public void setProtocols(SSLSocket socket, String hostname, List protocols) {
        if (!isCompatible(socket)) {
            return;
        }
        Conscrypt.setUseSessionTickets(socket, true);
        ArrayList names = new ArrayList(protocols.size());
        for (Object protocol : protocols) {
            // Compared by identity, so only the HTTP_1_0 constant is dropped. The other protocols
            // keep the caller's order.
            if (protocol != Protocol.HTTP_1_0) {
                names.add(((Protocol) protocol).value);
            }
        }
        // The names go to Conscrypt as an array in the order built above.
        Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
    }
}
