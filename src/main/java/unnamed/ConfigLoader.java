package unnamed;

/**
 * Loads configuration values; DEFAULT_LOADER is the shared one.
 */
public final class ConfigLoader {
    public static final ConfigLoader DEFAULT_LOADER = new ConfigLoader();

    private ConfigLoader() {
    }
}
