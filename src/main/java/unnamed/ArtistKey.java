package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The cache entry of a fixed legacy radio directory, named by its category key ("radio/legacy/"
 * and the URL-encoded key, as parseStation reads it back).
 */
public final class ArtistKey extends BrowseEntry {
    /** The directory's category key ("genre_-1_12"); key, as for every entry, is the cache id. */
    public final String categoryKey;
    /** What the directory is shown as: its category key. */
    public final String label;

    public ArtistKey(String key) {
        // 604800000 ms is 7 days, as for the global entries.
        super("radio/legacy/" + encode(key), 500, 604800000L);
        this.categoryKey = key;
        this.label = key;
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArtistKey && categoryKey.equals(((ArtistKey) other).categoryKey);
    }

    @Override
    public int hashCode() {
        return categoryKey.hashCode();
    }

    @Override
    public String toString() {
        return "ArtistKey(key=" + categoryKey + ")";
    }
}
