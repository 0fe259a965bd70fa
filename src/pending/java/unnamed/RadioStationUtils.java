package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers about radio stations and their queue: what a station is, how its texts are shown, where a
 * queue came from, and the queue limit of free users.
 */
public final class RadioStationUtils {
    /** Free users get at most this many stations from a premium-only source. */
    public static final int LOCKED_QUEUE_LIMIT = 5;

    private RadioStationUtils() {
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Stream metadata worth showing: not blank, not a placeholder ("-", "Unknown", a bare url or
     * number) and not the station's own generic label.
     */
    public static boolean isMeaningfulMetadata(String text) {
        String value = trim(text);
        if (value.isEmpty() || value.equals("-") || value.equals(" - ")) {
            return false;
        }
        String lower = value.toLowerCase(Locale.US);
        if (lower.equals("unknown") || lower.equals("unknown - unknown") || lower.equals("null") || lower.startsWith("http")) {
            return false;
        }
        return !MediaUiUtils.isPlaceholderTitle(value);
    }

    /** "Artist - Title" with surrounding separators and doubled blanks removed. */
    public static String formatMetadata(String text) {
        String value = trim(text).replaceAll("\\s+", " ");
        while (value.startsWith("-")) {
            value = value.substring(1).trim();
        }
        while (value.endsWith("-")) {
            value = value.substring(0, value.length() - 1).trim();
        }
        return value;
    }

    /** Stations added by hand, and podcast episodes, carry their own subtitle in ctqueryString. */
    public static boolean hasCustomSubtitle(Station station) {
        return station.type == Station.TYPE_MANUALLY_ADDED || FontLoader.isPodcastEpisode(station);
    }

    /** The subtitle of a podcast item: its show for an episode, else its genre or "Podcast". */
    public static String podcastSubtitle(Context context, Station station) {
        if (FontLoader.isPodcastEpisode(station)) {
            String show = trim(station.genre2);
            if (!show.isEmpty() && !RadioStationStore.isPodcastId(show)) {
                return show;
            }
            String genre = trim(station.genre);
            if (!genre.isEmpty()) {
                return genre;
            }
        }
        String genre = trim(station.genre);
        return genre.isEmpty() ? "Podcast" : genre;
    }

    /**
     * An artwork reference as a url: content and file uris and http(s) urls stay as they are, a
     * bare host gets https, and blank stays blank.
     */
    public static String resolveArtworkUri(String artwork, ContentResolver resolver) {
        String value = trim(artwork);
        if (value.isEmpty()) {
            return "";
        }
        Uri uri = Uri.parse(value);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return value.startsWith("//") ? "https:" + value : value.contains(".") && !value.startsWith("/") ? "https://" + value : value;
        }
        return value;
    }

    /** A copy of the station with another query (subtitle) text. */
    public static Station copyWithQuery(Station station, String query) {
        Station copy = RadioStationStore.copyStation(station);
        copy.ctqueryString = query;
        return copy;
    }

    /** Whether the station belongs to the queue source (same genre, or the podcast of that show). */
    public static boolean matchesSource(Station station, String sourceType, String sourceId) {
        if (station == null) {
            return false;
        }
        String type = trim(sourceType).toLowerCase(Locale.US);
        String id = trim(sourceId);
        if (type.isEmpty()) {
            return false;
        }
        if (id.isEmpty()) {
            return true;
        }
        return id.equalsIgnoreCase(trim(station.genre)) || id.equalsIgnoreCase(trim(station.genre2))
                || id.equalsIgnoreCase(trim(station.genre3)) || id.equalsIgnoreCase(RadioStationStore.podcastIdOf(station));
    }

    /** Whether the queue station is still one of the given source, genre and sub-genre. */
    public static boolean isQueueSourceStation(String sourceType, String subGenreId, String genreId, Station station) {
        if (station == null || trim(sourceType).isEmpty()) {
            return false;
        }
        String sub = trim(subGenreId);
        return matchesSource(station, sourceType, genreId) && (sub.isEmpty() || matchesSource(station, sourceType, sub)
                || sub.equalsIgnoreCase(trim(station.cst)));
    }

    /** Recordings are queued with ids starting with "recording_". */
    public static boolean isRecordingId(String stationId) {
        return trim(stationId).toLowerCase(Locale.US).startsWith("recording_");
    }

    /** Only the premium editorial source limits the queue of free users. */
    public static boolean requiresRestrictedQueue(String sourceType, String genreId, String key) {
        return "editorial_premium".equalsIgnoreCase(trim(sourceType)) || "editorial_premium".equalsIgnoreCase(trim(genreId))
                || "editorial_premium".equalsIgnoreCase(trim(key));
    }

    /**
     * The queue as played: for a free user on a restricted source only the first five stations, with
     * the index kept inside them; otherwise the list as given.
     */
    public static QueueClampResult arrangeQueue(List<? extends Station> stations, int index, boolean restricted, boolean premium) {
        if (restricted && !premium && stations.size() > LOCKED_QUEUE_LIMIT) {
            ArrayList<Station> limited = new ArrayList<>(stations.subList(0, LOCKED_QUEUE_LIMIT));
            int clamped = Math.max(0, Math.min(index, limited.size() - 1));
            return new QueueClampResult(limited, clamped, true);
        }
        return new QueueClampResult(new ArrayList<>(stations), index, false);
    }

    /**
     * The index of the first station from "from" on, stepping by step (1 forward, -1 back), that the
     * radio can play next: not a duplicate placeholder and, for a podcast queue, a playable episode.
     */
    public static int indexOfNonMatchingStation(String sourceType, List queue, int from, int step) {
        boolean podcastQueue = trim(sourceType).toLowerCase(Locale.US).startsWith("podcast");
        for (int i = from; i >= 0 && i < queue.size(); i += step) {
            Station station = (Station) queue.get(i);
            if (station == null || trim(station.getStationIdProperty()).isEmpty()) {
                continue;
            }
            if (podcastQueue && !FontLoader.isPodcastEpisode(station)) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /** The key a podcast station is remembered by: its show id, else its own id. */
    public static String podcastStationKeySource(Station station) {
        String show = RadioStationStore.podcastIdOf(station);
        return show.isEmpty() ? trim(station.getStationIdProperty()) : show;
    }
}
