package unnamed;

/**
 * What a podcast search is limited to: a language (name), a country, and whether the language was
 * chosen explicitly.
 */
public final class StationHint {
    public final String name;
    public final String country;
    public final boolean explicit;

    public StationHint(String name, String country, boolean explicit) {
        this.name = name;
        this.country = country;
        this.explicit = explicit;
    }
}
