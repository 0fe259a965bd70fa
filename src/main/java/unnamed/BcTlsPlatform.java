package unnamed;

/**
 * Whether the BouncyCastle JSSE provider can be loaded, so its sockets can negotiate ALPN.
 */
public final class BcTlsPlatform {
    public static final boolean isSupported = isProviderPresent();

    private BcTlsPlatform() {
    }

    private static boolean isProviderPresent() {
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BcTlsPlatform.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
