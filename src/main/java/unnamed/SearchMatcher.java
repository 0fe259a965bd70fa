package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Matches local library items to a search query: a name matches when it contains the query,
 * ignoring case.
 */
public final class SearchMatcher {

    private SearchMatcher() {
    }

    /** Whether any of the names contains query. Null names never match. */
    public static boolean anyMatches(String query, String... names) {
        String needle = query.toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** By the album's title or its artist's name. */
    public static boolean albumMatches(Album album, String query) {
        return anyMatches(query, album.title, album.artist != null ? album.artist.name : null);
    }

    /** By the song's title, artist, album or album artist. */
    public static boolean songMatches(Song song, String query) {
        return anyMatches(query, song.title, song.displayName, song.artist != null ? song.artist.name : null,
                song.album != null ? song.album.name : null, song.albumArtist != null ? song.albumArtist.name : null);
    }

    /**
     * For each position, how many times the same song (by id) came before it in the list: [a, b, a]
     * gives [0, 0, 1].
     */
    public static int[] occurrenceIndexes(List songs) {
        int[] occurrences = new int[songs.size()];
        HashMap<Long, Integer> seen = new HashMap<>();
        for (int i = 0; i < occurrences.length; i++) {
            long id = ((Song) songs.get(i)).id;
            Integer count = seen.get(id);
            occurrences[i] = count == null ? 0 : count;
            seen.put(id, occurrences[i] + 1);
        }
        return occurrences;
    }
}
