/*
 * Hand-written string helpers that scan by index rather than calling regular expressions or
 * Kotlin's library. The trim, take and drop forms clamp their bounds, so they return a possibly
 * empty substring instead of throwing. The search forms report a miss as -1, or by returning the
 * text or a fallback. Most methods read their text directly, so a null text throws
 * NullPointerException; equalsIgnoreCase handles null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers in the form the callers use: whitespace is Character.isWhitespace, a trailing
 * int argument is an unused default-argument mask, and a missing delimiter leaves the text
 * whole.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The loop never runs on empty text, so "" counts as blank, as does "  ".
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence text) {
        // Only length matters here, so " " is not empty even though isBlank calls it blank.
        return text.length() == 0;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // The end scan stops at start, so all-whitespace text gives an empty sequence; " a " gives
        // "a".
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /** The text without the given characters at either end. */
    public static String trimChars(String text, char... chars) {
        // Same two scans as trim, but with a character set: trimChars("-+a-", '-', '+') gives "a",
        // and passing no chars leaves the text whole.
        int start = 0;
        int end = text.length();
        while (start < end && contains(chars, text.charAt(start))) {
            start++;
        }
        while (end > start && contains(chars, text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    /**
     * Only trailing copies go: trimEnd("a//", '/') gives "a".
     */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    private static boolean contains(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * The search starts at index 0 through indexOf, so an empty other is always found.
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return indexOf(text.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false instead of throwing when prefix is longer than text.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // A suffix longer than text gives a negative offset, which regionMatches answers with
        // false.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean equalsIgnoreCase(String text, String other, boolean ignoreCase) {
        // Two nulls are equal and one null is not; the third argument chooses case-sensitive or
        // case-insensitive comparison.
        if (text == null || other == null) {
            return text == other;
        }
        return ignoreCase ? text.equalsIgnoreCase(other) : text.equals(other);
    }

    public static int indexOf(String text, String other, int start, boolean ignoreCase) {
        // A negative start is treated as 0.
        int from = Math.max(start, 0);
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        // Tries each offset where other still fits: "xAb" searched for "ab" checks 0, then 1, and
        // returns 1; a start past the last such offset gives -1.
        for (int i = from; i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(String text, String other, int start, boolean ignoreCase, int mask) {
        return indexOf(text, other, start, ignoreCase);
    }

    public static int indexOf(String text, char c, int start, int mask) {
        return text.indexOf(c, Math.max(start, 0));
    }

    public static int lastIndexOf(int mask, String text, String other) {
        return text.lastIndexOf(other);
    }

    public static char last(CharSequence text) {
        if (text.length() == 0) {
            // Empty text has no last character, so this throws instead of returning a placeholder.
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    /** The first n characters, or the whole text when it is shorter. */
    public static String take(int n, String text) {
        // n is clamped to 0..length: take(3, "ab") gives "ab" and take(-1, "ab") gives "".
        return text.substring(0, Math.min(Math.max(n, 0), text.length()));
    }

    /** The text without its first n characters. */
    public static String drop(int n, String text) {
        // drop(5, "abc") gives "" and drop(-2, "abc") gives "abc".
        return text.substring(Math.min(Math.max(n, 0), text.length()));
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String substringBefore(String text, char delimiter) {
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(0, i);
    }

    public static String substringAfter(String text, String delimiter) {
        // Uses the first occurrence: substringAfter("a=b=c", "=") gives "b=c".
        int i = text.indexOf(delimiter);
        return i < 0 ? text : text.substring(i + delimiter.length());
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(i + delimiter.length());
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        int i = text.indexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        // Uses the last occurrence: "a/b/c" with '/' gives "c"; without a '/' the fallback is
        // returned.
        int i = text.lastIndexOf(delimiter);
        return i < 0 ? missing : text.substring(i + 1);
    }

    /** What follows the last delimiter; the whole text when there is none. */
    public static String substringAfterLast(String text, char delimiter) {
        return substringAfterLast(text, delimiter, text);
    }

    /** Splits at every occurrence of any delimiter; empty pieces are kept. */
    public static List<String> split(CharSequence text, String[] delimiters, int mask) {
        String s = text.toString();
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String found = null;
            // The first listed delimiter that matches at i wins, so with "=" listed before "=="
            // the longer one never matches; empty delimiters are skipped.
            for (String d : delimiters) {
                if (d.length() > 0 && s.startsWith(d, i)) {
                    found = d;
                    break;
                }
            }
            if (found != null) {
                parts.add(s.substring(start, i));
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        // The tail after the last match is always added, so "a,,b" gives ["a", "", "b"], "a," ends
        // with "", and empty text gives [""].
        parts.add(s.substring(start));
        return parts;
    }

    public static List<String> split(CharSequence text, char[] delimiters, int mask) {
        String s = text.toString();
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            // Each matching character ends a piece: "a;b," split on ';' and ',' gives ["a", "b",
            // ""].
            if (contains(delimiters, s.charAt(i))) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /**
     * Whether a streamed piece of text is complete (RadioDbQuery's default kind, which no code of
     * the program builds; nothing says what counts as complete).
     */
    public static boolean isCompleteText(String text) {
        throw new UnsupportedOperationException("StringUtils.isCompleteText: not in the first commit");
    }
}
