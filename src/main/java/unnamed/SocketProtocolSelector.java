/*
 * Contract for protocol handling on an SSLSocket: a support check, a per-socket compatibility
 * check, setting protocols for a hostname, and reading the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketProtocolSelector {
    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isCompatible(SSLSocket socket);

    boolean isSupported();

    void setProtocols(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
