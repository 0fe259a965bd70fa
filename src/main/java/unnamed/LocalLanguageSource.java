/*
 * A browse entry for one country and language, whose key joins both values, each normalised, under
 * podcast/recommended/.
 */
package unnamed;

import java.util.Objects;

/**
 * The recommended podcasts of one country in one language.
 */
public final class LocalLanguageSource extends BrowseEntry {
    public final String country;
    public final String language;

    public LocalLanguageSource(String country, String language) {
        // 604800000 ms is 7 days, as for the other podcast entries.
        super("podcast/recommended/" + StationUtils.normalizeKey(country) + "/" + StationUtils.normalizeLanguage(language), 300, 604800000L);
        this.country = country;
        this.language = language;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocalLanguageSource)) {
            return false;
        }
        LocalLanguageSource other = (LocalLanguageSource) object;
        // Equality and hashing use the raw country and language rather than the normalised key, so
        // two sources whose values normalise to the same key are still unequal.
        return Objects.equals(this.country, other.country) && Objects.equals(this.language, other.language);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(country, language);
    }

    @Override
    public final String toString() {
        return "LocalLanguageSource(country=" + country + ", language=" + language + ")";
    }
}
