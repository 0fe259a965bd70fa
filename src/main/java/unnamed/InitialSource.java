package unnamed;

/**
 * What the podcast browse screen starts on, taken from its legacy source key: the scope and,
 * where the key names them, the country, language and category (null keeps the current value).
 */
public final class InitialSource {
    public final Scope sourceMode;
    public final String country;
    public final String language;
    public final String category;

    public InitialSource(Scope sourceMode, String country, String language, String category) {
        this.sourceMode = sourceMode;
        this.country = country;
        this.language = language;
        this.category = category;
    }
}
