package unnamed;

/** A podcast catalog market to browse: the local or global scope, the store country and language. */
public final class MarketSelection {
    public final Scope scope;
    public final String country;
    public final String language;

    public MarketSelection(Scope scope, String country, String language) {
        this.scope = scope;
        this.country = country;
        this.language = language;
    }
}
