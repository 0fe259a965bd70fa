package unnamed;

/**
 * A country and language pair resolved by StationLocaleUtils.resolveLocale: the country code and
 * the language that the station catalog is read in.
 */
public final class CountryCode {
    public final String country;
    public final String language;

    public CountryCode(String country, String language) {
        this.country = country;
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryCode)) {
            return false;
        }
        CountryCode that = (CountryCode) other;
        return java.util.Objects.equals(country, that.country) && java.util.Objects.equals(language, that.language);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(country, language);
    }

    @Override
    public String toString() {
        return "CountryCode(country=" + country + ", language=" + language + ")";
    }
}
