package unnamed;

/**
 * Integer arithmetic helpers.
 */
public final class IntMath {
    private IntMath() {
    }

    /**
     * Returns value * numerator / denominator + addend, rounded up, computed in long and capped at Integer.MAX_VALUE.
     */
    public static int scaleAndAdd(int value, int numerator, int denominator, int addend) {
        long scaled = ((long) value * numerator + denominator - 1) / denominator + addend;
        return (int) Math.min(scaled, Integer.MAX_VALUE);
    }
}
