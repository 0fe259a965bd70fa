package unnamed;

/**
 * Null-safe equality as the value classes' equals methods use it.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Whether a and b are both null or equal. */
    public static boolean areEqual(Object a, Object b) {
        return Checks.areEqual(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Checks.areEqual(a, b);
    }
}
