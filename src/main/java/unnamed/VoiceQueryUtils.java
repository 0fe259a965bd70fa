package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads a voice search request of Android Auto: its extras and the words spoken.
 */
public final class VoiceQueryUtils {

    private VoiceQueryUtils() {
    }

    /** The extra's text trimmed, or null when it is missing or blank. */
    public static String getTrimmedString(Bundle extras, String key) {
        String value = extras.getString(key);
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.isEmpty() ? null : value;
    }

    /** Whether one of the query's words, in lower case, is one of the keywords. */
    public static boolean containsAnyKeyword(String query, Set keywords) {
        for (String word : query.toLowerCase(Locale.US).split("\\s+")) {
            if (keywords.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** The values trimmed, without blanks and repeats, in their order. */
    public static List distinctNonBlank(String... values) {
        ArrayList<String> terms = new ArrayList<>();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            String term = value.trim();
            if (!term.isEmpty() && !terms.contains(term)) {
                terms.add(term);
            }
        }
        return terms;
    }
}
