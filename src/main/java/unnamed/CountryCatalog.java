package unnamed;

import java.util.Map;

/**
 * The podcast catalog of one country and language, as PodcastCatalog indexes it: the country
 * code, language, label and version, the show lists by category key, and the shows by key.
 */
public final class CountryCatalog {
    public final String country;
    public final String language;
    public final String label;
    public final String version;
    public final Map categories;
    public final Map shows;

    public CountryCatalog(String country, String language, String label, String version, Map categories, Map shows) {
        this.country = country;
        this.language = language;
        this.label = label;
        this.version = version;
        this.categories = categories;
        this.shows = shows;
    }
}
