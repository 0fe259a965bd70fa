package unnamed;

/**
 * The identity hash code in hex that debug strings show after '@'.
 */
public final class DebugStrings {
    private DebugStrings() {
    }

    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
