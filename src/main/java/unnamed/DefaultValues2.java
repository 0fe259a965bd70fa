package unnamed;

public abstract class DefaultValues2 {
    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always 0.
        DEFAULT_VALUE = 0;
        // Reading the field makes sure ConfigLoader is initialised.
        ConfigLoader instance = ConfigLoader.DEFAULT_LOADER;
    }
}
