package unnamed;

public abstract class FlagDefaults2 {
    /**
     * Always 0, whatever MemoryUtil.DEFAULT_FLAGS holds.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reads the shared default value; the result is not used.
        int defaultFlags = MemoryUtil.DEFAULT_FLAGS;
    }
}
