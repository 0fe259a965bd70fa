package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The SHOUTcast top-level genres shown as chips on the genres tab (CategoryKind.GENRES), each
 * browsed as the GenreBrowse source "shoutcast_genre_<key>", and the sub-genre a station holds
 * under one of them.
 */
public final class ShoutcastGenreLookup {
    private static final String[] NAMES = {
            "Alternative", "Blues", "Classical", "Country", "Decades", "Easy Listening", "Electronic",
            "Folk", "Inspirational", "International", "Jazz", "Latin", "Metal", "New Age", "Pop",
            "Public Radio", "R&B and Urban", "Rap", "Reggae", "Rock", "Seasonal and Holiday",
            "Soundtracks", "Talk", "Themes"
    };

    public static final List genres = buildGenres();

    private ShoutcastGenreLookup() {
    }

    private static List buildGenres() {
        ArrayList list = new ArrayList(NAMES.length);
        for (String name : NAMES) {
            list.add(new MusicCategory("shoutcast_genre_" + StationUtils.normalizeKey(name), name, null, name, 4));
        }
        return list;
    }

    /**
     * The first of the item's genres (its primary genre, then its comma-separated secondary ones)
     * that is not the parent genre itself; the primary genre when there is no other; null when the
     * item names none.
     */
    public static String genreFor(BrowseItem item, String parentGenreKey) {
        ArrayList names = new ArrayList();
        if (item.primaryGenre != null) {
            names.add(item.primaryGenre);
        }
        if (item.secondaryGenres != null) {
            for (String part : item.secondaryGenres.split("[,;|]")) {
                names.add(part);
            }
        }
        for (Object name : names) {
            String genre = ((String) name).trim();
            if (genre.length() != 0 && !StationUtils.normalizeKey(genre).equals(parentGenreKey)) {
                return genre;
            }
        }
        return item.primaryGenre;
    }
}
