package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A key several screens share. In radio browsing it is the cache entry of a legacy directory
 * category, under "radio/legacy/" plus the encoded category, which parseStation reads back. In the
 * local library it is an artist row's selection key, and, built with a filter mode, the rule that
 * hides or shows an artist's songs, matched on the normalized artist name.
 */
public final class ArtistKey extends BrowseEntry implements MediaSourceProvider {
    /** The category or artist id this key was built from. */
    public final String key;
    /** The category shown for a directory key. */
    public final String label;
    /** The normalized artist name a filter rule matches. */
    public final String normalizedName;
    public final FilterMode mode;

    public ArtistKey(String key) {
        // 604800000 ms is 7 days, as for the other directory entries.
        super("radio/legacy/" + encode(key), 500, 604800000L);
        this.key = key;
        this.label = key;
        this.normalizedName = key;
        this.mode = null;
    }

    public ArtistKey(String normalizedName, FilterMode mode) {
        super("radio/legacy/" + encode(normalizedName), 500, 604800000L);
        this.key = normalizedName;
        this.label = normalizedName;
        this.normalizedName = normalizedName;
        this.mode = mode;
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final FilterMode getMediaSource() {
        return this.mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArtistKey && key.equals(((ArtistKey) other).key) && mode == ((ArtistKey) other).mode;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + (mode == null ? 0 : mode.hashCode());
    }

    @Override
    public String toString() {
        return mode == null ? "ArtistKey(key=" + key + ")" : "Artist(name=" + normalizedName + ", mode=" + mode + ")";
    }
}
