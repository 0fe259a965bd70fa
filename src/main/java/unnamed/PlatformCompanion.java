package unnamed;

/**
 * The companion of the TLS platforms: its single instance is loaded before ALPN names are built.
 */
public final class PlatformCompanion {
    public static final PlatformCompanion INSTANCE = new PlatformCompanion();

    private PlatformCompanion() {
    }
}
