package unnamed;

/**
 * Outlined string building (each form appends its parts in the order the name gives), the
 * header number parse of cache directives, and long hashes.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix then value: concat(3, "#") is "#3". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concatFive(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** value goes between prefix and suffix: format(7, "genre_", "_sub") is "genre_7_sub". */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static String formatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String formatWithNumber(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendIntSuffix(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendClosing(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(int value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLongSuffix(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * A directive's seconds: values past Integer.MAX_VALUE give Integer.MAX_VALUE, negative ones
     * 0, and a missing or unparsable value defaultValue.
     */
    public static int toIntOrDefault(int defaultValue, String value) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int hashOf(long value) {
        return Long.hashCode(value);
    }
}
