package unnamed;

import java.util.Locale;

/**
 * Normalizes a name for the curated catalog's keys and matches: lower case (Locale.US), each run of
 * characters other than a-z and 0-9 made one '_', and no '_' at either end. "Classic Rock" gives
 * "classic_rock"; null gives "".
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String value) {
        if (value == null) {
            return "";
        }
        String key = value.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        int start = 0;
        int end = key.length();
        while (start < end && key.charAt(start) == '_') {
            start++;
        }
        while (end > start && key.charAt(end - 1) == '_') {
            end--;
        }
        return key.substring(start, end);
    }
}
