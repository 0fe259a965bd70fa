package unnamed;

/**
 * DEFAULT is always 0. Initializing this class also initializes FlagConstants.
 */
public abstract class FlagDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Reading this field loads FlagConstants together with this class.
        int ignored = FlagConstants.BASE;
    }
}
