package unnamed;

/**
 * Range helpers for ints.
 */
public final class IntRanges {
    private IntRanges() {
    }

    /**
     * Returns value limited to [min, max].
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
