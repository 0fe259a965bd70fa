package unnamed;

/**
 * The browse filter that a cached browse entry maps back to: its category kind and, where the
 * entry has them, a country (or recommendation id), a language (or title) and a category (or tag
 * or genre). The mask names the arguments that callers leave at their default; they pass null
 * for each.
 */
public final class CategoryFilter {
    public final CategoryKind kind;
    public final String countryCode;
    public final String languageCode;
    public final String category;

    public CategoryFilter(CategoryKind kind, String countryCode, String languageCode, String category, int mask) {
        this.kind = kind;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.category = category;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryFilter)) {
            return false;
        }
        CategoryFilter filter = (CategoryFilter) other;
        return kind == filter.kind && ObjectUtils.objectsEqual(countryCode, filter.countryCode)
                && ObjectUtils.objectsEqual(languageCode, filter.languageCode) && ObjectUtils.objectsEqual(category, filter.category);
    }

    @Override
    public int hashCode() {
        int result = kind == null ? 0 : kind.hashCode();
        result = 31 * result + (countryCode == null ? 0 : countryCode.hashCode());
        result = 31 * result + (languageCode == null ? 0 : languageCode.hashCode());
        return 31 * result + (category == null ? 0 : category.hashCode());
    }

    @Override
    public String toString() {
        return "CategoryFilter(kind=" + kind + ", countryCode=" + countryCode + ", languageCode=" + languageCode
                + ", category=" + category + ")";
    }
}
