package unnamed;

/**
 * The key of a show (an album of episodes), compared by value.
 */
public final class ShowKey {
    public final String value;

    public ShowKey(String value) {
        this.value = value;
    }

    /** How a key with value prints. */
    public static String describe(String value) {
        return "ShowKey(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShowKey && value.equals(((ShowKey) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
