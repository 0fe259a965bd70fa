package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.Locale;

/**
 * Text for the radio service's analytics and logs: values cleaned to the lengths analytics
 * accepts, short codes for sources, screens and categories, and compact event names.
 */
public final class AnalyticsText {
    /** Analytics parameter values are cut to this length. */
    public static final int MAX_VALUE_LENGTH = 100;
    /** Analytics event names are cut to this length. */
    public static final int MAX_EVENT_LENGTH = 40;

    private AnalyticsText() {
    }

    /** Trimmed, never null, and at most 100 characters. */
    public static String clean(String value) {
        String text = value == null ? "" : value.trim();
        return text.length() > MAX_VALUE_LENGTH ? text.substring(0, MAX_VALUE_LENGTH) : text;
    }

    public static String normalize(String value) {
        return clean(value).toLowerCase(Locale.US);
    }

    /** The first non-blank value, or "". */
    public static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return "";
    }

    /** A short code: the initials of the words of a value ("source_list" gives "sl"), at most 4. */
    public static String abbreviate(String value) {
        String text = normalize(value).replaceAll("[^a-z0-9]+", " ").trim();
        if (text.isEmpty()) {
            return "";
        }
        String[] words = text.split(" ");
        if (words.length == 1) {
            return words[0].length() > 4 ? words[0].substring(0, 4) : words[0];
        }
        StringBuilder code = new StringBuilder();
        for (String word : words) {
            if (!word.isEmpty() && code.length() < 4) {
                code.append(word.charAt(0));
            }
        }
        return code.toString();
    }

    public static String stripPrefix(String value, String prefix) {
        String text = clean(value);
        return text.toLowerCase(Locale.US).startsWith(prefix.toLowerCase(Locale.US)) ? text.substring(prefix.length()) : text;
    }

    /** The value cut to max characters, or fallback when it is blank. */
    public static String shorten(int max, String value, String fallback) {
        String text = clean(value);
        if (text.isEmpty()) {
            return fallback;
        }
        return text.length() > max ? text.substring(0, max) : text;
    }

    public static String languageCode(String value) {
        return shorten(2, normalize(value), "xx");
    }

    public static String countryCode(String value) {
        return shorten(2, normalize(value), "xx").toUpperCase(Locale.US);
    }

    /** Parts joined with "_", reduced to letters, digits and "_", at most 40 characters. */
    public static String compose(String... parts) {
        StringBuilder name = new StringBuilder();
        for (String part : parts) {
            String text = normalize(part).replaceAll("[^a-z0-9_]+", "_");
            if (text.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append('_');
            }
            name.append(text);
        }
        return name.length() > MAX_EVENT_LENGTH ? name.substring(0, MAX_EVENT_LENGTH) : name.toString();
    }

    /** A station play event name: the prefix, the source code and the station id. */
    public static String eventName(String prefix, String stationName, String stationId, String source, String sourceDetail) {
        return compose(prefix, abbreviate(firstNonEmpty(source, sourceDetail)), firstNonEmpty(stationId, stationName));
    }

    /** "name (id)" of a station, for logs. */
    public static String describe(Station station) {
        return station == null ? "" : clean(station.name) + " (" + clean(station.getStationIdProperty()) + ")";
    }

    /** The name shown for a station in logs, its id when it has none. */
    public static String displayName(String name, String stationId) {
        return firstNonEmpty(name, stationId);
    }

    public static String category(Station station) {
        return firstNonEmpty(station.genre, station.genre2, station.cst);
    }

    /** The first 12 characters of an id, enough to tell ids apart in logs. */
    public static String shortId(String value) {
        String text = clean(value);
        return text.length() > 12 ? text.substring(0, 12) : text;
    }

    /** Two values joined into one key. */
    public static String joinKey(String first, String second) {
        return clean(first) + "|" + (second == null ? "" : second.trim());
    }
}
