/*
 * Cleans a server certificate chain for OkHttp by asking Android's X509TrustManagerExtensions to
 * verify it for the given host with auth type "RSA". It returns the list that the check yields. A
 * CertificateException is turned into an SSLPeerUnverifiedException that keeps the original as its
 * cause.
 */
package unnamed;

import okhttp3.internal.tls.CertificateChainCleaner;
import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainValidator extends CertificateChainCleaner
{
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;
    
    public CertificateChainValidator(final X509TrustManager trustManager, final X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Two validators are equal only when they wrap the identical trust manager instance;
        // hashCode uses that instance's identity hash to match.
        return o instanceof CertificateChainValidator && ((CertificateChainValidator)o).trustManager == this.trustManager;
    }
    
    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }
    
    @Override
    public final List clean(final List chain, final String hostname) {
        Object o;
        try {
            o = this.trustManagerExtensions.checkServerTrusted((X509Certificate[])((Collection)chain).toArray(new X509Certificate[0]), "RSA", hostname);
        }
        catch (final CertificateException ex) {
            final Throwable t = new SSLPeerUnverifiedException(ex.getMessage());
            t.initCause(ex);
            throw CertificateChainValidator.<RuntimeException>rethrow(t);
        }
        return (List)o;
    }
    
    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the checked
        // SSLPeerUnverifiedException leaves clean even though clean declares no checked exception.
        throw (T) thrown;
    }
}
