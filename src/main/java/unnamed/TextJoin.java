package unnamed;

/**
 * Joins a prefix and a value into one string, such as a row key.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
