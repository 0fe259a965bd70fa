package unnamed;

/**
 * Outlined string building (each form appends its parts in the order the name gives), the
 * header number parse of cache directives, and long hashes.
 */
public final class StringFormatter {
    /** Name prefix of the HTTP client's task queues, as in "OkHttp ConnectionPool". */
    public static final String clientName = "OkHttp";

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

    /**
     * Reads source to its end and drops the bytes, giving up after timeoutMillis (or the source's
     * own earlier deadline). True when the end was reached; the source's deadline is restored.
     */
    public static boolean discardAll(ByteSource2 source, int timeoutMillis) {
        okio.Timeout timeout = (okio.Timeout) source.timeout();
        long now = System.nanoTime();
        boolean hadDeadline = timeout.hasDeadline();
        long originalDeadline = hadDeadline ? timeout.deadlineNanoTime() : 0L;
        long remaining = hadDeadline ? originalDeadline - now : Long.MAX_VALUE;
        timeout.deadlineNanoTime(now + Math.min(remaining, java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(timeoutMillis)));
        try {
            Buffer skipped = new Buffer();
            while (source.read(skipped, 8192L) != -1L) {
                skipped.skip(skipped.size);
            }
            return true;
        } catch (Exception e) {
            // A read that times out ends the discard; the bytes left stay unread.
            if (e instanceof java.io.InterruptedIOException) {
                return false;
            }
            throw StringFormatter.<RuntimeException>rethrow(e);
        } finally {
            if (hadDeadline) {
                timeout.deadlineNanoTime(originalDeadline);
            } else {
                timeout.clearDeadline();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
