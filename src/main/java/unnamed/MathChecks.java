package unnamed;

/**
 * Failures of checked arithmetic: overflow, a rounding that was declared unnecessary, a negative
 * argument.
 */
public final class MathChecks {

    private MathChecks() {
    }

    /** Throws ArithmeticException naming the method and its arguments unless condition holds. */
    public static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static long checkNonNegative(long x, String role) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
