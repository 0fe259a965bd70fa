/*
 * Value object holding a country and a language, with equality, hashing and toString built from
 * both fields.
 */
package unnamed;

public final class SelectMarket implements RemoteSearchResultSource {
    public final String country;

    public final String language;

    public SelectMarket(String country, String language) {
        this.country = country;
        this.language = language;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectMarket)) return false;
        SelectMarket b = (SelectMarket) obj;
        // Both fields are dereferenced, so a null country or a null language on this side throws
        // NullPointerException.
        if (!country.equals(b.country)) return false;
        return language.equals(b.language);
    }

    @Override
    public int hashCode() {
        // The hash is 31 * country hash + language hash, so swapping the two strings usually
        // changes it.
        int result = 0;
        result += country.hashCode();
        result = 31 * result + language.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SelectMarket"
                + "("
                + "country=" + country + ", "
                + "language=" + language
                + ")";
    }
}
