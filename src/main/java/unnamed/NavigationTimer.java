package unnamed;

import java.util.regex.Pattern;

/**
 * String clean-up for the keys made from station, genre and language names.
 */
public final class NavigationTimer {
    private NavigationTimer() {
    }

    /** text without leading and trailing whitespace; value is the same text, checked not null. */
    public static String normalize(Object value, String text) {
        value.getClass();
        return kotlin.text.StringsKt.trim((CharSequence) text).toString();
    }

    /** input with every match of regex replaced by replacement. */
    public static String replaceRegex(String regex, String input, String replacement) {
        return Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }
}
