package unnamed;

public abstract class ModeConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // Reading ConfigLoader.DEFAULT_LOADER here forces that class to initialize along with this one.
        ConfigLoader configLoader = ConfigLoader.DEFAULT_LOADER;
    }
}
