package unnamed;

/**
 * Joins message pieces under the names their callers use.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** A builder holding the five pieces, for more to be appended. */
    public static StringBuilder builder(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first).append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** The value as text; "null" for null. */
    public static CharSequence toCharSequence(Object value) {
        return String.valueOf(value);
    }

    public static String join(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
