/*
 * Looks up the trusted root certificate that issued a given certificate by reflectively calling a
 * lookup method on the wrapped X509TrustManager, which yields a TrustAnchor whose certificate is
 * returned. The trust manager and the method are fixed at construction. Equality, hashing and the
 * string form all use exactly that pair.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements TrustRootIndex {

    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager x509TrustManager,
            Method findByIssuerAndSignatureMethod) {

        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
        this.trustManager = x509TrustManager;


    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
        try {
            // The reflective method must accept one certificate and return a TrustAnchor, because
            // the result is cast without a check.
            Object trustAnchor = this.findByIssuerAndSignatureMethod
                    .invoke(this.trustManager, x509Certificate);
            return ((TrustAnchor) trustAnchor).getTrustedCert();
        } catch (IllegalAccessException e) {
            // An inaccessible method is a setup error rather than a lookup miss, so it surfaces as
            // an AssertionError instead of a null result.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException e2) {
            // Any exception thrown inside the lookup itself arrives wrapped here and counts as "no
            // issuer found".
            return null;
        }
    }

    @Override public boolean equals(Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof CustomTrustRootIndex) {
                CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
                if (!this.trustManager.equals(customTrustRootIndex.trustManager) || !this.findByIssuerAndSignatureMethod
                        .equals(customTrustRootIndex.findByIssuerAndSignatureMethod)) {
                    equal = false;
                }
                return equal;
            }
            return false;
        }
        return equal;
    }

    @Override public int hashCode() {
        // The result combines the same two fields that equals compares, so equal indexes always
        // hash alike.
        return (this.trustManager.hashCode() * 31) + this.findByIssuerAndSignatureMethod
                .hashCode();
    }

    @Override
    public String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ')';
    }
}
