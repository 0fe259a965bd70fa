package unnamed;

/**
 * An audiobook category request parsed from a source key: the section, and the country and
 * language it is limited to; global requests ignore both.
 */
public final class CategoryRequest {
    public final String category;
    public final String country;
    public final String language;
    public final boolean global;

    public CategoryRequest(String category, String country, String language, boolean global) {
        this.category = category;
        this.country = country;
        this.language = language;
        this.global = global;
    }
}
