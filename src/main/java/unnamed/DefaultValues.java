package unnamed;

public abstract class DefaultValues {
    /**
     * A compile-time constant. Reading it does not run the static block.
     */
    public static final int DEFAULT_INDEX = 0;

    static {
        // Touches ConfigLoader so that it is initialized together with this class.
        ConfigLoader loader = ConfigLoader.DEFAULT_LOADER;
    }
}
