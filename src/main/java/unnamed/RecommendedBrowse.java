package unnamed;

/**
 * The cache entry of recommended stations for a genre (with its secondary tag) in a language. The
 * entry is also read as id (the language), title (the genre) and f (the language).
 */
public final class RecommendedBrowse extends BrowseEntry {
    public final String genre;
    public final String tag;
    public final String language;
    public final String id;
    public final String title;
    public final String f;

    public RecommendedBrowse(String genre, String tag, String language) {
        // 604800000 ms is 7 days, as for the global entries.
        super("radio/recommended/" + StationUtils.normalizeKey(genre) + "/" + StationUtils.normalizeKey(tag) + "/"
                + StationUtils.normalizeKey(language), 500, 604800000L);
        this.genre = genre;
        this.tag = tag;
        this.language = language;
        this.id = language;
        this.title = genre;
        this.f = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendedBrowse)) {
            return false;
        }
        RecommendedBrowse entry = (RecommendedBrowse) other;
        return java.util.Objects.equals(genre, entry.genre) && java.util.Objects.equals(tag, entry.tag) && java.util.Objects.equals(language, entry.language);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(genre, tag, language);
    }

    @Override
    public String toString() {
        return "RecommendedBrowse(genre=" + genre + ", tag=" + tag + ", language=" + language + ")";
    }
}
