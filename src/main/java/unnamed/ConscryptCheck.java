package unnamed;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt can be used for TLS: its classes load, its native part is available, and its
 * version is 2.1.0 or later.
 */
public final class ConscryptCheck {
    public static final boolean available = isAvailable();

    private ConscryptCheck() {
    }

    private static boolean isAvailable() {
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptCheck.class.getClassLoader());
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            if (version.major() != 2) {
                return version.major() > 2;
            }
            return version.minor() != 1 ? version.minor() > 1 : version.patch() >= 0;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
