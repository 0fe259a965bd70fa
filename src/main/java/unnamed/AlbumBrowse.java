package unnamed;

/**
 * The cache entry of the stations recommended for a country and a language.
 */
public final class AlbumBrowse extends BrowseEntry {
    /** Two letters, or "" for any country. */
    public final String countryCode;
    public final String languageCode;

    public AlbumBrowse(String countryCode, String languageCode) {
        // 604800000 ms is 7 days, as for the other recommended entries.
        super("radio/recommended/" + StationUtils.normalizeKey(countryCode) + "/" + StationUtils.normalizeKey(languageCode),
                500, 604800000L);
        this.countryCode = countryCode;
        this.languageCode = languageCode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AlbumBrowse)) {
            return false;
        }
        AlbumBrowse entry = (AlbumBrowse) other;
        return java.util.Objects.equals(countryCode, entry.countryCode) && java.util.Objects.equals(languageCode, entry.languageCode);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(countryCode, languageCode);
    }

    @Override
    public String toString() {
        return "AlbumBrowse(countryCode=" + countryCode + ", languageCode=" + languageCode + ")";
    }
}
