package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Outlined string concatenation: each helper joins its parts in the order a reader sees them in
 * the result, and the builder forms return the StringBuilder for the caller to go on appending.
 * A value-then-prefix helper puts the prefix first, e.g. appendInt(3, "n=") is "n=3".
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concat(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String format(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String of(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String formatWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder builder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder builder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder buildWithInts(Object a, int b, Object c, int d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** value goes between c and d: build(2, "id=", id, " state=", " next=") is "id=<id> state=2 next=". */
    public static StringBuilder build(int value, Object a, Object b, Object c, Object d) {
        return new StringBuilder().append(a).append(b).append(c).append(value).append(d);
    }

    /** Logs a, b, c and d joined, at debug level under tag. */
    public static void debugLog(Object a, int b, Object c, int d, String tag) {
        AppLog.d(tag, String.valueOf(a) + b + c + d);
    }
}
