package unnamed;

/**
 * A podcast catalog packaged with the app: its raw resource, the country and language it serves,
 * the language's display label and the key its index is cached under.
 */
public final class BundledCatalogSpec {
    public final int resId;
    public final String country;
    public final String language;
    public final String label;
    public final String key;

    public BundledCatalogSpec(int resId, String country, String language, String label, String key) {
        this.resId = resId;
        this.country = country;
        this.language = language;
        this.label = label;
        this.key = key;
    }
}
