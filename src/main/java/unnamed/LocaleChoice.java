package unnamed;

/**
 * A country with the language resolved for it.
 */
public final class LocaleChoice {
    public final String country;
    public final String language;

    public LocaleChoice(String country, String language) {
        this.country = country;
        this.language = language;
    }
}
