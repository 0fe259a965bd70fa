/*
 * Describes one cached list of recommended stations for a country, a language and a category. The
 * cache id joins the three normalized parts under radio/recommended, and the 500 and the 7-day
 * value are handed to BrowseEntry.
 */
package unnamed;

/**
 * The cache entry of the stations recommended for a country and a language in one category.
 */
public final class ArtistBrowse extends BrowseEntry {
    public final String countryCode;
    public final String languageCode;
    public final String category;

    public ArtistBrowse(String countryCode, String languageCode, String category) {
        // 604800000 ms is 7 days, as for the other recommended entries.
        super("radio/recommended/" + StationUtils.normalizeKey(countryCode) + "/" + StationUtils.normalizeKey(languageCode)
                + "/" + StationUtils.normalizeKey(category), 500, 604800000L);
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ArtistBrowse)) {
            return false;
        }
        ArtistBrowse entry = (ArtistBrowse) other;
        // Compares the raw codes, not the normalized parts of the cache id, and Objects.equals
        // lets any of them be null. hashCode uses the same three fields, so equal entries hash
        // alike.
        return java.util.Objects.equals(countryCode, entry.countryCode) && java.util.Objects.equals(languageCode, entry.languageCode)
                && java.util.Objects.equals(category, entry.category);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(countryCode, languageCode, category);
    }

    @Override
    public String toString() {
        return "ArtistBrowse(countryCode=" + countryCode + ", languageCode=" + languageCode + ", category=" + category + ")";
    }
}
