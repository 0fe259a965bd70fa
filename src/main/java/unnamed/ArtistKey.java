package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The cache entry of a fixed legacy radio directory, named by its category key ("radio/legacy/"
 * and the URL-encoded key, as parseStation reads it back).
 */
public final class ArtistKey extends BrowseEntry {
    public final String key;
    /** What the directory is shown as: its key. */
    public final String label;

    public ArtistKey(String key) {
        // 604800000 ms is 7 days, as for the global entries.
        super("radio/legacy/" + encode(key), 500, 604800000L);
        this.key = key;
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
        return other instanceof ArtistKey && key.equals(((ArtistKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ArtistKey(key=" + key + ")";
    }
}
