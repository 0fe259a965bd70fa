/*
 * Identifies a podcast category listing by category, country and language. The constructor builds
 * the BrowseEntry key from the normalized parts, while equality, hashing and toString use the raw
 * fields.
 */
package unnamed;

/**
 * A podcast topic source: the episodes of one category in one country and language.
 */
public final class EpisodeStation extends BrowseEntry {
    public final String category;
    public final String country;
    public final String language;

    public EpisodeStation(String category, String country, String language) {
        // 604800000 ms is 7 days, as for the global podcast entry.
        super("podcast/category/" + StationUtils.normalizeKey(category) + "/" + StationUtils.normalizeKey(country) + "/"
                + StationUtils.normalizeLanguage(language), 300, 604800000L);
        this.category = category;
        this.country = country;
        this.language = language;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeStation)) {
            return false;
        }
        EpisodeStation other = (EpisodeStation) o;
        // Compares the values as passed, so two entries with the same key can still be unequal if
        // their raw values differ; a null field throws here and in hashCode.
        return category.equals(other.category) && country.equals(other.country) && language.equals(other.language);
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with the usual 31 multiplier, matching the fields equals
        // compares.
        return (category.hashCode() * 31 + country.hashCode()) * 31 + language.hashCode();
    }

    @Override
    public final String toString() {
        return "EpisodeStation(category=" + category + ", country=" + country + ", language=" + language + ")";
    }
}
