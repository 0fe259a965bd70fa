package unnamed;

/**
 * The market the podcast browse screen falls back to: a scope with its country and language.
 */
public final class ResolvedSource {
    public final Scope sourceMode;
    public final String country;
    public final String language;

    public ResolvedSource(Scope sourceMode, String country, String language) {
        this.sourceMode = sourceMode;
        this.country = country;
        this.language = language;
    }
}
