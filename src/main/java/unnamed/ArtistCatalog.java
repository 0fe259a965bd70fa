package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search terms per artist for the artist fallback of RadioDirectoryRepository.artistsForGenre. An artist
 * with no entry is searched by its own name.
 */
public final class ArtistCatalog {
    public static final Map artists = new LinkedHashMap();

    private ArtistCatalog() {
    }

    public static List lookup(String artist) {
        List terms = (List) artists.get(artist);
        return terms != null ? terms : Collections.singletonList(artist);
    }
}
