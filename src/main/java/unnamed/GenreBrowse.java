package unnamed;

/**
 * The cache entry of the stations of one SHOUTcast genre.
 */
public final class GenreBrowse extends BrowseEntry {
    public final String genre;

    public GenreBrowse(String genre) {
        // 604800000 ms is 7 days, as for the global entries.
        super("radio/shoutcast_genre/" + StationUtils.normalizeKey(genre), 500, 604800000L);
        this.genre = genre;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenreBrowse && java.util.Objects.equals(genre, ((GenreBrowse) other).genre);
    }

    @Override
    public int hashCode() {
        return genre == null ? 0 : genre.hashCode();
    }

    @Override
    public String toString() {
        return "GenreBrowse(genre=" + genre + ")";
    }
}
