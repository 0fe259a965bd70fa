package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS features of the platform a connection runs on. By default no protocol is negotiated and
 * the platform's default TLS context and trust manager are used.
 */
public abstract class TlsPlatform {
    /** Sets up ALPN on sslSocket for protocols; nothing by default. */
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
    }

    /** The protocol ALPN chose, or null. */
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    public SSLContext newSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS");
    }

    /** The trust manager of the platform's default trust store. */
    public X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] managers = factory.getTrustManagers();
            if (managers.length != 1 || !(managers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers: " + Arrays.toString(managers));
            }
            return (X509TrustManager) managers[0];
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
