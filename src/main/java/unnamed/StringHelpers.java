/*
 * Thin wrappers over Kotlin's string functions, plus a few loops that trim or build Java strings;
 * each method stands alone and keeps no state.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * String trimming, splitting, searching and building.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Only the leading run of character is dropped, so trimStart("//a/", '/') gives "a/", and text
     * made only of that character gives "".
     */
    public static String trimStart(String text, char character) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == character) {
            start++;
        }
        return text.substring(start);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /**
     * Splits at any of the delimiters, keeping empty parts.
     */
    public static List split(CharSequence text, String[] delimiters, int mask) {
        // ignoreCase is passed as false and the limit as 0, which Kotlin reads as no limit; mask
        // is not used.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Only the first locale is used; the third is ignored.
     */
    public static String toLowerCase(Locale locale, String text, Locale unused) {
        return text.toLowerCase(locale);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder startBuilder(Object... parts) {
        // The parts are joined first and the new builder starts with that text, so
        // startBuilder("n=", 3) holds "n=3".
        return new StringBuilder(concat(parts));
    }

    /**
     * Appends the parts to builder and returns it.
     */
    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /**
     * A builder holding prefix, the value and suffix.
     */
    public static StringBuilder intBetween(Object value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
