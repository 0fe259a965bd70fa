/*
 * Builds a trusted certificate chain from the chain a peer presents. It starts from the first
 * certificate and repeatedly looks for the issuer of the newest link, first in the trust-root
 * index and then among the presented certificates not yet used, checking each signature. It stops
 * with success at a self-signed trust root whose signature verifies, or when no further signer
 * exists but a trust root was already reached. It fails with SSLPeerUnverifiedException if no
 * trust root is ever reached or if nine steps pass without finishing.
 */
package unnamed;

import okhttp3.internal.tls.CertificateChainCleaner;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    /**
     * Source of trusted certificates looked up by issuer and signature; equals and hashCode depend
     * only on this field.
     */
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        super();
        // getClass on a null index throws NullPointerException, so construction fails before the
        // field is set.
        trustRootIndex.getClass();
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * Two cleaners are equal when both are this class and their trust-root indexes compare equal
     * through PlaybackUtils.objectsEqual, which matches hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof BasicCertificateChainCleaner) && PlaybackUtils.objectsEqual(((BasicCertificateChainCleaner) obj).trustRootIndex, this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    /**
     * Example: for a chain of leaf and intermediate with the root in the index, step 0 finds no
     * indexed issuer for the leaf and appends the intermediate from the queue; step 1 finds the
     * root, appends it and returns leaf, intermediate, root once the root's self-signature
     * verifies.
     */
    @Override
    public final List clean(List chain, String hostname) {
        try {
            chain.getClass();
            hostname.getClass();
            // The queue is a copy, so removing used signers leaves the caller's list untouched.
            ArrayDeque queue = new ArrayDeque(chain);
            ArrayList result = new ArrayList();
            // An empty chain makes removeFirst throw NoSuchElementException, which the outer catch
            // rethrows unchanged.
            Object obj = queue.removeFirst();
            obj.getClass();
            result.add(obj);
            boolean foundTrustedCertificate = false;
            // Each step adds at most one certificate, so this caps the work at nine lookups.
            for (int i = 0; i < 9; i++) {
                Object obj2 = result.get(result.size() - 1);
                obj2.getClass();
                X509Certificate toVerify = (X509Certificate) obj2;
                X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
                if (trustedCert != null) {
                    // The trust root is not appended when the leaf alone is in the result and is
                    // itself that root, which avoids listing it twice.
                    if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                        result.add(trustedCert);
                    }
                    // Only a self-signed root ends the chain, and only if its self-signature
                    // verifies; if verification fails the loop goes on from the root as the newest
                    // link.
                    if (PlaybackUtils.objectsEqual(trustedCert.getIssuerDN(), trustedCert.getSubjectDN())) {
                        try {
                            trustedCert.verify(trustedCert.getPublicKey());
                            return result;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    // Once set, running out of presented signers later returns the partial chain
                    // instead of failing.
                    foundTrustedCertificate = true;
                } else {
                    // Scans the unused presented certificates for the first whose subject matches
                    // the issuer and whose key verifies the signature.
                    Iterator it = queue.iterator();
                    it.getClass();
                    while (true) {
                        if (!it.hasNext()) {
                            // No presented certificate signed the newest link: fail if no trust
                            // root has been reached, otherwise return the chain as built.
                            if (!foundTrustedCertificate) {
                                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed ".concat(String.valueOf(toVerify)));
                            }
                            return result;
                        }
                        Object next = it.next();
                        next.getClass();
                        X509Certificate signingCert = (X509Certificate) next;
                        if (PlaybackUtils.objectsEqual(toVerify.getIssuerDN(), signingCert.getSubjectDN())) {
                            try {
                                toVerify.verify(signingCert.getPublicKey());
                                // Removing the matched signer from the queue keeps it from being
                                // picked again later in the chain.
                                it.remove();
                                result.add(signingCert);
                                break;
                            } catch (GeneralSecurityException e2) {
                            }
                        }
                    }
                }
            }
            // Reached only after nine steps end without returning or throwing.
            throw new SSLPeerUnverifiedException("Certificate chain too long: ".concat(String.valueOf(result)));
        } catch (Throwable throwable) {
            // Checked exceptions such as SSLPeerUnverifiedException pass through without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
