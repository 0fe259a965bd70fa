package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Objects;

/**
 * Small shared steps: one hash-combining step of a data class, linear interpolation, string
 * concatenation, and debug lines built from pieces and logged through AppLog.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * One hash step: adds value's hash (0 for null) to hash, then multiplies by multiplier.
     */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /**
     * (end - start) * fraction + base; with base equal to start this goes from start to end.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static void appendFieldPair(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static void logConcat(String first, Object second, String third, Object fourth, String tag) {
        AppLog.d(tag, new StringBuilder(first).append(second).append(third).append(fourth).toString());
    }

    public static void logWithTag(String first, Object second, String third, Object fourth, String tag) {
        logConcat(first, second, third, fourth, tag);
    }

    /**
     * Closes closeable, letting whatever close throws pass to the caller.
     */
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
