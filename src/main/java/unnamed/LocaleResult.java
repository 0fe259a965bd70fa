package unnamed;

/**
 * The country and language chosen for radio browsing: an intent of the browse screen.
 */
public final class LocaleResult implements CategoryAction {
    public final String country;
    public final String language;

    public LocaleResult(String country, String language) {
        this.country = country;
        this.language = language;
    }
}
