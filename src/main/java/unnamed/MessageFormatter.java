/*
 * Small static helpers that join arguments into text, hash longs, read boolean settings through
 * SettingsManager and write debug lines through AppLog. Each method forwards straight to the
 * platform or those helpers, so differently named methods with the same parameters return the same
 * result. Builder-taking helpers write into the caller's StringBuilder, whose contents grow with
 * each call. Null parts never throw in the string helpers and appear as the word null.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * Outlined string building, hashing, debug logging and settings reads shared by many classes.
 * Value-then-prefix helpers put the prefix first in the result, e.g. withValue(3, "n=") is "n=3".
 */
public final class MessageFormatter {

    /**
     * Private so the class is never instantiated; all members are static.
     */
    private MessageFormatter() {
    }

    /**
     * String.valueOf(a) makes the first operand a String, so b is concatenated rather than added
     * even when both are numbers: format(1, 2) gives "12", not "3".
     */
    public static String format(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /**
     * Three parts with nothing between: ("a", 1, 'z') gives "a1z"; the three-Object helpers below
     * through buildEventName return the same string.
     */
    public static String format(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /**
     * Appends to the caller's builder, not a new one, so its earlier contents lead the result and
     * it keeps a and b afterwards.
     */
    public static String concat(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String concat3(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String wrapWith(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String surround(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String formatThree(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String buildFiveStrings(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String buildEventName(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /**
     * Five parts in order with no separator; formatFive returns the same string.
     */
    public static String joinFive(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    public static String formatFive(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** "label - title". */
    public static String combine(String label, String title) {
        // No null check: a null label gives "null - title".
        return label + " - " + title;
    }

    /** name followed by the extension, e.g. "Mix" and ".m3u" give "Mix.m3u". */
    public static String appendExt(String name, String extension) {
        return name + extension;
    }

    /** prefix, count and suffix, e.g. "Requested element count -1 is less than zero.". */
    public static String formatCount(Object count, String prefix, String suffix) {
        // Count is the first argument but lands between prefix and suffix in the text.
        return prefix + count + suffix;
    }

    /**
     * This and the prefix helpers through appendInt each return prefix followed by value; a null
     * value gives the prefix followed by "null".
     */
    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    public static String withValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixInt(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatInt(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatValue(Object value, String prefix) {
        return prefix + value;
    }

    public static String joinNumber(Object value, String prefix) {
        return prefix + value;
    }

    public static String indexedKey(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendNumber(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendInt(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends value then suffix to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value then suffix to builder and returns the whole text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        // Same result as the overload above; only the parameter order differs, with the builder
        // last.
        return builder.append(value).append(suffix).toString();
    }

    /**
     * This and appendSuffix, buildWithSuffix, formatWithSuffix and appendIntWithSuffix match
     * appendAndBuild with the same parameter order, writing into the passed builder.
     */
    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendSuffix(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String formatWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendIntWithSuffix(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * The char overload of append adds the character itself, not its numeric code: ("x", ')')
     * appends "x)".
     */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** A builder holding a, b, c, d and e, for the caller to continue. */
    public static StringBuilder beginBuilder(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones by XOR: 1L << 32 hashes to 1 and -1L
     * to 0; hash and f give the same values.
     */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static int f(long value) {
        return Long.hashCode(value);
    }

    /**
     * The five boolean readers pass key and defValue unchanged to SettingsManager.getBooleanPref
     * and return its answer.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return SettingsManager.getBooleanPref(key, defValue);
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return SettingsManager.getBooleanPref(key, defValue);
    }

    public static boolean readBooleanPref(String key, boolean defValue) {
        return SettingsManager.getBooleanPref(key, defValue);
    }

    public static boolean getBooleanFlag(String key, boolean defValue) {
        return SettingsManager.getBooleanPref(key, defValue);
    }

    public static boolean getBooleanPref(String key, boolean defValue) {
        return SettingsManager.getBooleanPref(key, defValue);
    }

    /** Debug log of message followed by value, under tag. */
    public static void log(String message, Object value, String tag) {
        // message + value is built before AppLog.d runs, whatever that method then does with it;
        // logConcat, logPrefixed, logJoined and logWithTag do the same.
        AppLog.d(tag, message + value);
    }

    public static void logConcat(String message, Object value, String tag) {
        AppLog.d(tag, message + value);
    }

    public static void logPrefixed(String message, Object value, String tag) {
        AppLog.d(tag, message + value);
    }

    public static void logJoined(String message, Object value, String tag) {
        AppLog.d(tag, message + value);
    }

    public static void logWithTag(String message, Object value, String tag) {
        AppLog.d(tag, message + value);
    }

    /** Debug log of two labelled values, under tag. */
    public static void logLabeledValues(String a, Object b, String c, Object d, String tag) {
        // Joins the four parts with no separators, so labels carry their own spacing: ("w=", 3, "
        // h=", 4) logs "w=3 h=4"; logPair and u are identical.
        AppLog.d(tag, a + b + c + d);
    }

    public static void logPair(String a, Object b, String c, Object d, String tag) {
        AppLog.d(tag, a + b + c + d);
    }

    public static void u(String a, Object b, String c, Object d, String tag) {
        AppLog.d(tag, a + b + c + d);
    }
}
