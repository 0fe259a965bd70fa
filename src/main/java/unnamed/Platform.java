package unnamed;

import java.security.Provider;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

/**
 * The TLS features of the platform a gRPC connection runs on, over one security provider. By
 * default no protocol is negotiated.
 */
public class Platform {
    public static final Logger logger = Logger.getLogger(Platform.class.getName());
    public final Provider provider;

    public Platform(Provider provider) {
        this.provider = provider;
    }

    /** Sets up ALPN on socket for protocols; nothing by default. */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
    }

    /** Releases what configureTlsExtensions set up, once the handshake is done. */
    public void afterHandshake(SSLSocket socket) {
    }

    /** The protocol ALPN chose, or null. */
    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    /** How this platform negotiates: 1 through ALPN, 3 not at all. */
    public int getSdkInt() {
        return 3;
    }
}
