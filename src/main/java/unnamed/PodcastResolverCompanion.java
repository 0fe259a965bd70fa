package unnamed;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Text and ranking helpers of the podcast repository (PodcastStationResolver.companion): the
 * normalised text podcasts are matched by, their display rank, de-duplication, and which regions
 * and source keys the catalogs cover.
 */
public final class PodcastResolverCompanion {

    /** Lowercased (Locale.US), runs of anything but letters and digits as one space, trimmed. */
    public static String normalizeKey(String text) {
        if (text == null) {
            return "";
        }
        return text.toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    /** The normalised title of a podcast. */
    public static String normalizeKey(Station station) {
        return normalizeKey(station.name);
    }

    /** All of a podcast's descriptive text, normalised, for matching a search against it. */
    public static String stationKey(Station station) {
        String[] parts = {station.name, station.ctqueryString, station.genre, station.genre2, station.genre3, station.cst, station.languageHint};
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                text.append(part).append(' ');
            }
        }
        return normalizeKey(text.toString());
    }

    /** The rank a podcast was listed with (clickTrend: higher is better, 0 when unranked). */
    public static int describeStation(Station station) {
        return station.clickTrend != null ? station.clickTrend : 0;
    }

    public static int score(Station station) {
        return describeStation(station);
    }

    /** Orders podcasts for display: best rank first, keeping the given order among equals, without repeats. */
    public static List mapList(List stations) {
        ArrayList sorted = new ArrayList(distinctStations(stations));
        Collections.sort(sorted, (a, b) -> Integer.compare(describeStation((Station) b), describeStation((Station) a)));
        return sorted;
    }

    /** A search term as sent: trimmed, with inner runs of whitespace as one space. */
    public static String encodeQuery(String query) {
        return query == null ? "" : query.trim().replaceAll("\\s+", " ");
    }

    public static String buildQuery(String query) {
        return encodeQuery(query);
    }

    /** Drops podcasts that repeat an earlier one's feed, title or id; the first one is kept. */
    public static List distinctStations(List stations) {
        return StationDeduplicator.deduplicate(new ArrayList(stations));
    }

    /** The key a podcast is filed under: its trimmed id, "" when it has none. */
    public static String getSourceKey(Station station) {
        String id = station.getStationIdProperty();
        return id == null ? "" : id.trim();
    }

    /** Whether a packaged catalog covers this region and language. */
    public static boolean isSupportedRegion(String region, String language) {
        return PodcastCatalog.findBundledCatalog(region == null ? "" : region, language == null ? "" : language) != null;
    }

    /** Global podcast lists, which are long enough to need the larger limit. */
    public static boolean isLargeCatalogKey(String key) {
        return key.startsWith("podcast_featured_global:") || key.startsWith("podcast_local_global:");
    }
}
