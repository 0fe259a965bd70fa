/*
 * TLS platform backed by the OpenJSSE provider, building TLSv1.3 contexts and the default X.509
 * trust manager from it. OPENJSSE_AVAILABLE records at class load whether the provider class can
 * be found, while the provider field instantiates it directly for each instance. Extension
 * configuration and protocol selection are left empty.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseProvider extends TlsPlatform {
    public static final boolean OPENJSSE_AVAILABLE;
    public final Provider provider = new OpenJSSE();

    static {
        boolean available = false;
        try {
            // Passing false loads the class without running its static initializers; a missing
            // class leaves the flag false.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, PlaybackUiHelper.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException ignored) {
        }
        OPENJSSE_AVAILABLE = available;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        // Only null-checks the protocol list; no extensions are set on the socket.
        protocols.getClass();
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // No negotiated protocol is ever reported.
        return null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.3", this.provider);
        sslContext.getClass();
        return sslContext;
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(),
                    this.provider);
            // A null KeyStore makes the factory use its default source of trusted certificates.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            trustManagers.getClass();
            // Exactly one trust manager is accepted, and it must be an X509TrustManager; zero,
            // several or another type throw IllegalStateException listing what was returned.
            if (trustManagers.length == 1) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException(("Unexpected default trust managers: " + Arrays.toString(trustManagers)).toString());
        } catch (Throwable thrown) {
            // Anything caught is rethrown unchanged, so checked exceptions from the factory escape
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time and never fails, so the original exception is thrown as
        // is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
