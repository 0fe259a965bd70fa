package unnamed;

/**
 * A language option of the picker: its language code, the label shown, and the region it is
 * tied to, or null for the plain language.
 */
public final class LocaleRequest {
    public final String language;
    public final String label;
    public final String country;

    public LocaleRequest(String language, String label, String country) {
        this.language = language;
        this.label = label;
        this.country = country;
    }
}
