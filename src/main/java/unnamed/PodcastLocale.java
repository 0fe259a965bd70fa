package unnamed;

/**
 * The language and country a podcast catalog is for.
 */
public final class PodcastLocale {
    public final String language;
    public final String country;

    public PodcastLocale(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
