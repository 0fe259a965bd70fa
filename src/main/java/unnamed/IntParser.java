/*
 * Static string helpers that forward to Kotlin's StringsKt or to Objects.equals; several
 * differently named methods do exactly the same thing, so callers may use any of them. The
 * equality helpers accept null, and the number parsers return null instead of throwing on text
 * that is not a number or is out of range.
 */
package unnamed;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * String tests and number parsing: prefix, suffix and substring checks with optional case
 * folding, equality, character and text replacement, and lenient int/long parsing that gives null
 * for text that is not a number.
 */
public final class IntParser {

    private IntParser() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * The prefix is matched at startIndex in text, so startsWithAt("xabc", 1, "ab", false) is
     * true; an index past the end gives false.
     */
    public static boolean startsWithAt(String text, int startIndex, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    /**
     * Case-sensitive, the same as endsWith with ignoreCase false.
     */
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * Case-sensitive; containsText with two arguments does the same.
     */
    public static boolean contains(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    public static boolean containsText(CharSequence text, CharSequence part) {
        return StringsKt.contains(text, part, false);
    }

    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /**
     * Two nulls are equal and null never equals a string; areEqual through sameText all do the
     * same.
     */
    public static boolean areEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsText(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean idEquals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean matches(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean sameText(String a, String b) {
        return Objects.equals(a, b);
    }

    /**
     * Case-insensitive, with the same null rules; matchesText and textMatches do the same.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static boolean matchesText(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    public static boolean textMatches(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /**
     * Replaces every occurrence: with ignoreCase true, replacing "ab" in "ABab" with "x" gives
     * "xx".
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /**
     * Replaces every occurrence of the char, case-sensitively; replaceChar does the same.
     */
    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /**
     * Gives null for "", " 12", "1.5" or "2147483648", and 12 for "+12"; the four methods below do
     * the same.
     */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseInt(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseInteger(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * Same rules as toIntOrNull over the long range; parseLong and parseLongOrNull do the same.
     */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
