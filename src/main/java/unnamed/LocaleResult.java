package unnamed;

/**
 * The country and language chosen for radio browsing.
 */
public final class LocaleResult {
    public final String country;
    public final String language;

    public LocaleResult(String country, String language) {
        this.country = country;
        this.language = language;
    }
}
