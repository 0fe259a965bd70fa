/*
 * Stateless static helpers grouped by shape: varargs concatenation through joinAll, builders
 * seeded from or appended with parts, hash chaining through step, two float formulas, debug
 * logging through log and logConcat, and throwing helpers. Most public methods are same-bodied
 * aliases that route through a private core, so changing joinAll, step or log changes every alias
 * that calls it.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Objects;

/**
 * Outlined string concatenation, data-class hashing, debug logging and throw helpers. The hash
 * steps compute (hash + hashCode(value)) * multiplier, the way generated hashCode methods chain
 * their fields; the throw helpers never return.
 */
public final class Logger2 {

    /**
     * Only static members, so no instance is made.
     */
    private Logger2() {
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null element, so concat("a", 1, null) gives
     * "a1null". An empty array gives an empty string, and a null array throws NullPointerException
     * in the loop.
     */
    private static String joinAll(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Aliases below that end in a count, such as concatTwo and concatFour, accept any number of
     * parts; nothing checks the count.
     */
    public static String concat(Object... parts) {
        return joinAll(parts);
    }

    public static String concatTwo(Object... parts) {
        return joinAll(parts);
    }

    public static String concatFour(Object... parts) {
        return joinAll(parts);
    }

    public static String format(Object... parts) {
        return joinAll(parts);
    }

    /**
     * first is converted with string concatenation, so join("x") with no rest gives "x" and a null
     * first starts the text with "null".
     */
    public static String join(Object first, Object... rest) {
        return first + joinAll(rest);
    }

    public static String formatMessage(Object... parts) {
        return joinAll(parts);
    }

    public static String formatCounts(Object... parts) {
        return joinAll(parts);
    }

    /** A builder holding the given parts, for the caller to continue. */
    public static StringBuilder builderOf(Object... parts) {
        // Returns a new builder seeded with the joined text; the four aliases below behave the
        // same.
        return new StringBuilder(joinAll(parts));
    }

    public static StringBuilder newBuilder(Object... parts) {
        return new StringBuilder(joinAll(parts));
    }

    public static StringBuilder startMessage(Object... parts) {
        return new StringBuilder(joinAll(parts));
    }

    public static StringBuilder buildMessage(Object... parts) {
        return new StringBuilder(joinAll(parts));
    }

    public static StringBuilder buildSurfaceChangeMessage(Object... parts) {
        return new StringBuilder(joinAll(parts));
    }

    /** Appends the parts to builder and returns it. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        // Mutates and returns the same builder so calls can chain; with no parts the builder is
        // returned unchanged.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder appendPair(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendFields(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendFieldsWithInt(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendIntAndLong(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendCounts(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    public static StringBuilder appendInts(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts);
    }

    /** Appends prefix then value to builder and returns the text. */
    public static String appendAndBuild(Object value, String prefix, StringBuilder builder) {
        // The builder keeps prefix and value afterwards. For example, a builder holding "a",
        // prefix "=" and value 5 returns "a=5".
        return builder.append(prefix).append(value).toString();
    }

    /**
     * Objects.hashCode gives 0 for null, and int overflow wraps silently. For example, hash 0,
     * multiplier 31 and value "a" (hashCode 97) give 97 * 31 = 3007, which becomes the next
     * field's hash.
     */
    private static int step(int hash, int multiplier, Object value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /**
     * This and every hash method below compute exactly step; the names imply no different mixing.
     */
    public static int combineHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int hashStep(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int combine(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int hashCombine(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int combineStringHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    /** (a - b) * c + d, e.g. a linear interpolation from b towards a by c. */
    public static float scaleAndOffset(float a, float b, float c, float d) {
        // For example, a 10, b 2, c 0.5 and d 1 give (10 - 2) * 0.5 + 1 = 5.
        return (a - b) * c + d;
    }

    public static float subtractMultiplyAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** Debug log of message followed by value, under tag. */
    public static void log(Object value, String tag, CharSequence message) {
        // A null value logs as "null" through String.valueOf, and the CharSequence message is
        // turned into its text by the concatenation.
        AppLog.d(tag, message + String.valueOf(value));
    }

    /**
     * This and the aliases below all call log unchanged; a count or code in the name is not
     * formatted specially.
     */
    public static void logCount(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void logMessage(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void appendAndLog(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void logWithValue(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void logAtLevel(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void appendIntAndLog(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void logWithCode(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    public static void logWithCount(Object value, String tag, CharSequence message) {
        log(value, tag, message);
    }

    /** Debug log of a, b, c and d joined, under tag. */
    public static void logConcat(Object a, Object b, Object c, Object d, String tag) {
        // Parts go through joinAll, so null parts print "null"; the four aliases below produce
        // identical lines.
        AppLog.d(tag, joinAll(new Object[]{a, b, c, d}));
    }

    public static void logJoined(Object a, Object b, Object c, Object d, String tag) {
        logConcat(a, b, c, d, tag);
    }

    public static void logParts(Object a, Object b, Object c, Object d, String tag) {
        logConcat(a, b, c, d, tag);
    }

    public static void logFields(Object a, Object b, Object c, Object d, String tag) {
        logConcat(a, b, c, d, tag);
    }

    public static void logPair(Object a, Object b, Object c, Object d, String tag) {
        logConcat(a, b, c, d, tag);
    }

    /** Throws IllegalArgumentException. */
    public static void logMessage(String message) {
        // Unlike the three-argument logMessage overload, which logs, this one-argument form throws
        // and logs nothing; warn below also throws.
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalArgumentException. */
    public static void invalid(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException. */
    public static void error(String message) {
        // These error, reportError, fail and logError forms all throw; none of them logs before
        // throwing.
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void error(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void reportError(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with a cause. */
    public static void failWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /** Throws IllegalStateException. */
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws UnsupportedOperationException. */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Throws UnsupportedOperationException. */
    public static void reportUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Throws NullPointerException. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** Rethrows the exception wrapped as unchecked. */
    public static void logException(Throwable cause) {
        // Wraps the throwable as the RuntimeException's cause without logging it, so even checked
        // exceptions propagate unchecked.
        throw new RuntimeException(cause);
    }

    /** Rethrows the exception wrapped as unchecked. */
    public static void logThrowable(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /** The transaction that the manager begins. */
    public static androidx.fragment.app.FragmentTransaction beginTransaction(androidx.fragment.app.FragmentManager manager, Object unused) {
        // The second argument is ignored; the new transaction is returned uncommitted, so the
        // caller still has to commit it.
        return manager.beginTransaction();
    }
}
