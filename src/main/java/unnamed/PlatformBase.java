package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A Platform whose ALPN set-up and kind are given by configure and getPriority.
 */
public abstract class PlatformBase extends Platform {
    public PlatformBase(Provider provider) {
        super(provider);
    }

    public abstract void configure(SSLSocket socket, String hostname, List protocols);

    public abstract int getPriority();

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        configure(socket, hostname, protocols);
    }

    @Override
    public final int getSdkInt() {
        return getPriority();
    }
}
